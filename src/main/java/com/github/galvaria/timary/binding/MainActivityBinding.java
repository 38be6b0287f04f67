/*
 * Abstract binding that holds a layout's content FrameLayout and BottomNavigationView; it declares
 * no bound variables, and the constructor only stores the two views after the ViewDataBinding
 * setup.
 */
package com.github.galvaria.timary.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {
  public final FrameLayout contentFrame;

  public final BottomNavigationView bottomNav;

  protected MainActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, BottomNavigationView bottomNav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.bottomNav = bottomNav;

  }
}
