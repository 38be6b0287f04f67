/*
 * Concrete title row binding that writes the TitleItem's title into titleView and installs the
 * click listener on the root layout. Setters store their value, set a dirty bit under the object
 * lock, notify listeners and request a rebind. executeBindings clears the bits atomically and
 * updates the title and the listener under separate masks. Here bit 0x1 is the click listener, 0x2
 * the title item and 0x4 a full invalidation.
 */
package com.github.galvaria.timary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.galvaria.timary.ui.main.interactor.SettingItem;

public class SettingTitleBindingImpl extends SettingTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public SettingTitleBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Two slots are mapped: the root ConstraintLayout at 0 and the title view at 1.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
    }

    private SettingTitleBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
                , (AppCompatTextView) bindings[1]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitleItem(SettingItem.TitleItem titleItem) {
        this.titleItem = titleItem;
        synchronized (this) {
            // The item uses bit 0x2, not 0x1, which belongs to the click listener; the masks in
            // executeBindings depend on this assignment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 5) {
            setTitleItem((SettingItem.TitleItem) variable);
        } else if (variableId == 13) {
            setClickListener((View.OnClickListener) variable);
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String titleItemTitle = null;
        com.github.galvaria.timary.ui.main.interactor.SettingItem.TitleItem titleItem = this.titleItem;

        // Mask 0x6 is the item or invalidation bit; for example, after only setClickListener the
        // flags are 0x1, so 0x1 & 0x6 is zero and the title is left as is, while 0x1 & 0x5
        // reinstalls the listener.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null item yields null title text.
            if (titleItem != null) {
                // read titleItem.title
                titleItemTitle = titleItem.getTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passing null here clears the row's click handler.
            this.mRootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, titleItemTitle);
        }
    }
}
