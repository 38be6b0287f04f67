/*
 * Declares the binding for the view_capsule_open row: five public views, plus the formatter, click
 * listener and capsule that a concrete subclass renders. Static inflate methods create it. Callers
 * set data only through the abstract setters, which the subclass implements with dirty-bit
 * tracking.
 */
package com.github.galvaria.timary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.galvaria.timary.R;
import com.github.galvaria.timary.model.realm.Capsule;
import com.github.galvaria.timary.util.TimaryParser;

/**
 * Binding for an open capsule row. Unlike the archive and close bindings, it exposes containerOpen,
 * the container_open view, and not the layout root.
 */
public abstract class CapsuleOpenBinding extends ViewDataBinding {
    /**
     * Found by its id rather than by a binding tag; the implementation passes it from slot 5.
     */
    public final ConstraintLayout containerOpen;
    public final AppCompatTextView contentText;
    public final AppCompatTextView targetDateText;
    public final AppCompatTextView writtenDateText;
    public final AppCompatTextView elapsedText;

    /**
     * localFieldCount counts observed fields; the implementation passes 0.
     */
    protected CapsuleOpenBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 ConstraintLayout containerOpen,
                                 AppCompatTextView contentText,
                                 AppCompatTextView targetDateText,
                                 AppCompatTextView writtenDateText,
                                 AppCompatTextView elapsedText) {
        super(bindingComponent, root, localFieldCount);
        this.containerOpen = containerOpen;
        this.contentText = contentText;
        this.targetDateText = targetDateText;
        this.writtenDateText = writtenDateText;
        this.elapsedText = elapsedText;
    }

    /**
     * Protected so the implementation's executeBindings can read these values at rebind time.
     */
    protected TimaryParser formatter;

    protected View.OnClickListener clickListener;

    protected Capsule capsule;

    public static CapsuleOpenBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static CapsuleOpenBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
            DataBindingComponent bindingComponent) {
        // Returns the binding DataBindingUtil creates for view_capsule_open, typed by inference.
        return DataBindingUtil.inflate(inflater, R.layout.view_capsule_open, parent, attachToParent, bindingComponent);
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setCapsule(Capsule variable);

    public abstract void setFormatter(TimaryParser variable);
}
