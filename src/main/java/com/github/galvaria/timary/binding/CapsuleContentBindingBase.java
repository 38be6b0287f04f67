/*
 * Holds the content text view and the capsule that CapsuleContentBinding writes into it; the view
 * is fixed at construction, while the capsule field is protected and read at each rebind.
 */
package com.github.galvaria.timary.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.galvaria.timary.model.realm.Capsule;

public abstract class CapsuleContentBindingBase extends ViewDataBinding {
    public final AppCompatTextView contentText;

    protected CapsuleContentBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatTextView contentText) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
    }

    protected Capsule capsule;
}
