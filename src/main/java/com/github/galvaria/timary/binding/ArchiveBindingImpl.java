/*
 * Concrete archive binding that maps the inflated layout's views into the base class fields and
 * keeps them in step with the text variable. Setters record changes as bits in mDirtyFlags under
 * the object's lock and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views tied to them. The first pass, started from the constructor, applies a
 * purple gradient to the title and sets the subtitle.
 */
package com.github.galvaria.timary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.galvaria.timary.R;

public class ArchiveBindingImpl extends ArchiveBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id get fixed slots 3 and 4 in the bindings array, slot 0 is the root, and the
     * two text views take tagged slots 1 and 2, which is why mapBindings is told 5 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line_archive, 3);
        sViewsWithIds.put(R.id.rv_archive, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ArchiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ArchiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base class expects, so a layout whose view in that
        // slot has another type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending text bit, which loses nothing
                // because the 0x3 mask in executeBindings also covers bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setText(java.lang.CharSequence Text) {

        this.text = Text;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings refresh only the subtitle, leaving the title
            // gradient as it was.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 4 is the same id setText reports through notifyPropertyChanged; any other id is
        // declined by returning false.
        if (variableId == 4) {
            setText((java.lang.CharSequence) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence text = this.text;

        if ((dirtyFlags & 0x2L) != 0) {

            com.github.galvaria.timary.gradient.TextGradient.applyGradient(this.titleText, R.color.lightPurple, R.color.deepPurple);
        }
        // Mask 0x3 joins the text bit and the full-rebind bit. For example, after setText alone
        // the flags are 0x1, so the 0x2 test above fails and only this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
