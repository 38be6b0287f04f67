/*
 * Abstract binding for a content-writing screen with an edit field, a count text view and a
 * toolbar, carrying a text string and a ContentViewModel presenter set through abstract setters.
 */
package com.github.galvaria.timary.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.galvaria.timary.ui.write.content.viewmodel.ContentViewModel;

public abstract class WriteContentBinding extends ViewDataBinding {
  public final AppCompatEditText editText;

  public final AppCompatTextView countText;

  public final Toolbar toolbar;

  /**
   * The implementing subclass shows this value in countText, not in editText.
   */
  protected String mText;

  protected ContentViewModel mPresenter;

  protected WriteContentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText editText, Toolbar toolbar,
      AppCompatTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.toolbar = toolbar;
    this.countText = countText;
  }

  public abstract void setPresenter(ContentViewModel presenter);

  public abstract void setText(String text);
}
