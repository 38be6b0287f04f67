/*
 * Abstract binding for a store-choosing screen with a save button, divider, list, toolbar and
 * title and subtitle text views. It carries three variables: a TimaryParser formatter, a Store and
 * a StoreViewModel presenter. The implementing subclass stores each in its protected field and
 * uses the store to enable the save button and, through the formatter, to build the subtitle.
 */
package com.github.galvaria.timary.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.galvaria.timary.ui.write.store.Store;
import com.github.galvaria.timary.ui.write.store.viewmodel.StoreViewModel;
import com.github.galvaria.timary.util.TimaryParser;

public abstract class WriteStoreBinding extends ViewDataBinding {
  public final AppCompatButton saveButton;

  public final View divider;

  public final RecyclerView storeList;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  public final Toolbar toolbar;

  protected TimaryParser mFormatter;

  /**
   * May be null; the subclass then disables save and sets a null subtitle.
   */
  protected Store mStore;

  protected StoreViewModel mPresenter;

  protected WriteStoreBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton saveButton, View divider, RecyclerView storeList,
      Toolbar toolbar, AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.divider = divider;
    this.storeList = storeList;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setFormatter(TimaryParser formatter);

  public abstract void setPresenter(StoreViewModel presenter);

  public abstract void setStore(Store store);
}
