/*
 * Abstract binding for an archive screen layout, holding final references to a list, a divider and
 * two text views, plus one bindable text value that subclasses set through setText.
 */
package com.github.galvaria.timary.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ArchiveBinding extends ViewDataBinding {
  public final RecyclerView archiveList;

  public final View divider;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  /**
   * Written by the subclass setText and read back in executeBindings to fill subtitleText.
   */
  protected CharSequence text;

  protected ArchiveBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View divider, RecyclerView archiveList, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.archiveList = archiveList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setText(CharSequence text);
}
