/*
 * Abstract binding for a read screen with a toolbar and content and date text views. It holds
 * three variables: a TimaryParser formatter, a Capsule and a ReadViewModel presenter. Subclasses
 * implement the setters; ReadActivityBinding stores each value in the matching protected field and
 * reads the formatter and capsule back when it rebinds.
 */
package com.github.galvaria.timary.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.galvaria.timary.model.realm.Capsule;
import com.github.galvaria.timary.ui.read.viewmodel.ReadViewModel;
import com.github.galvaria.timary.util.TimaryParser;

public abstract class ReadFragmentBinding extends ViewDataBinding {
  public final AppCompatTextView contentText;

  public final AppCompatTextView dateText;

  public final Toolbar toolbar;

  protected TimaryParser mFormatter;

  protected Capsule mCapsule;

  protected ReadViewModel mPresenter;

  protected ReadFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, AppCompatTextView contentText, AppCompatTextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.contentText = contentText;
    this.dateText = dateText;
  }

  public abstract void setFormatter(TimaryParser formatter);

  public abstract void setCapsule(Capsule capsule);

  public abstract void setPresenter(ReadViewModel presenter);
}
