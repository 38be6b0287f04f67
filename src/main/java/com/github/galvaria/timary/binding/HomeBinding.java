/*
 * Abstract binding for a home screen layout with a collapsing app bar, toolbar, list, cursor view
 * and two text views. It also carries two bindable values, a title string and a
 * MainAdapterViewModel presenter, whose setters subclasses must implement. Each view field is
 * final and is set only in the constructor.
 */
package com.github.galvaria.timary.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.github.galvaria.timary.ui.main.presenter.viewmodel.MainAdapterViewModel;

public abstract class HomeBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final AppCompatTextView writeText;

  public final View cursor;

  public final RecyclerView list;

  public final Toolbar toolbar;

  public final AppCompatTextView titleText;

  /**
   * Storage for the title variable; it is protected so the implementing subclass can write and
   * read it.
   */
  protected String mTitle;

  /**
   * Storage for the presenter variable, likewise left for the implementing subclass to manage.
   */
  protected MainAdapterViewModel mPresenter;

  /**
   * Views must be passed in the order appBar, collapsingToolbar, cursor, list, toolbar,
   * titleText, writeText. This differs from field order.
   */
  protected HomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, View cursor,
      RecyclerView list, Toolbar toolbar, AppCompatTextView titleText,
      AppCompatTextView writeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.cursor = cursor;
    this.list = list;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.writeText = writeText;
  }

  public abstract void setPresenter(MainAdapterViewModel presenter);

  public abstract void setTitle(String title);
}
