/*
 * Shows a capsule's content in a single text view. The capsule field comes from
 * CapsuleContentBindingBase and has no setter here, and setVariable accepts no id, so
 * executeBindings writes whatever that field holds when a rebind runs. invalidateAll is the only
 * method here that sets bits, and the constructor calls it so that the first pass writes the text.
 */
package com.github.galvaria.timary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.galvaria.timary.model.realm.Capsule;

public class CapsuleContentBinding extends CapsuleContentBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public CapsuleContentBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, root 0 and content text 1, both found through binding tags since there is no
        // id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private CapsuleContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no layout variable can be set through this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Capsule capsule = this.capsule;
        String contentCapsuleContent = null;

        // Mask 0x3 includes the full-rebind bit 0x2, so each pass that invalidateAll triggers
        // reads the content; with a null capsule the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (capsule != null) {
                contentCapsuleContent = capsule.getContent();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, contentCapsuleContent);
        }
    }
}
