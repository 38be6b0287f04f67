/*
 * Abstract binding for a store row that exposes a plain View named storeLine and a checked text
 * view. It keeps the bound Store, the row's position and a StoreSelectionListener, whose setters
 * subclasses implement. The static inflate methods inflate R.layout.view_store through
 * DataBindingUtil and cast the result to this type.
 */
package com.github.galvaria.timary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.galvaria.timary.R;
import com.github.galvaria.timary.ui.write.store.Store;
import com.github.galvaria.timary.ui.write.store.listener.StoreSelectionListener;

public abstract class StoreBinding extends ViewDataBinding {
    public final View storeLine;
    public final androidx.appcompat.widget.AppCompatCheckedTextView storeCheck;
    protected Store store;
    /**
     * Row position handed to the selection listener together with the store when the row is
     * clicked; as a primitive it reads 0 until set.
     */
    protected int storePosition;
    /**
     * May be left null, in which case clicks on the row are ignored.
     */
    protected StoreSelectionListener storeSelection;

    protected StoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View storeLine, AppCompatCheckedTextView storeCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeLine = storeLine;
        this.storeCheck = storeCheck;
    }

    public abstract void setStore(Store store);

    public abstract void setStorePosition(int storePosition);

    public abstract void setStoreSelection(StoreSelectionListener storeSelection);


    public static StoreBinding inflate(LayoutInflater inflater,
                                       ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static StoreBinding inflate(LayoutInflater inflater,
                                       ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StoreBinding) DataBindingUtil.inflate(inflater, R.layout.view_store,
                root, attachToRoot, bindingComponent);
    }
}
