/*
 * Declares the binding for the view_capsule_close row, holding four public text views and the
 * capsule, formatter and click listener values that the concrete subclass renders. Callers inflate
 * it through the static methods and set data through the abstract setters, while the subclass
 * decides which views each change touches.
 */
package com.github.galvaria.timary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.galvaria.timary.R;
import com.github.galvaria.timary.model.realm.Capsule;
import com.github.galvaria.timary.util.TimaryParser;

public abstract class CapsuleCloseBinding extends ViewDataBinding {
    public final AppCompatTextView contentText;
    public final AppCompatTextView targetDateText;
    public final AppCompatTextView writtenDateText;
    public final AppCompatTextView elapsedText;

    /**
     * Receives the four text views already resolved from the subclass's slot array; the subclass
     * passes 0 as localFieldCount because it observes no fields.
     */
    protected CapsuleCloseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  AppCompatTextView contentText,
                                  AppCompatTextView targetDateText,
                                  AppCompatTextView writtenDateText,
                                  AppCompatTextView elapsedText) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
        this.targetDateText = targetDateText;
        this.writtenDateText = writtenDateText;
        this.elapsedText = elapsedText;
    }

    /**
     * Protected so the implementing class can read these values inside executeBindings.
     */
    protected Capsule capsule;

    protected TimaryParser formatter;

    protected View.OnClickListener clickListener;

    public static CapsuleCloseBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static CapsuleCloseBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
            DataBindingComponent bindingComponent) {
        // Inflates view_capsule_close and returns the binding that DataBindingUtil creates for it,
        // cast by inference to this type.
        return DataBindingUtil.inflate(inflater, R.layout.view_capsule_close, parent, attachToParent, bindingComponent);
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setCapsule(Capsule capsule);

    public abstract void setFormatter(TimaryParser formatter);
}
