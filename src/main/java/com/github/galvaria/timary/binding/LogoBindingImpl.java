/*
 * Concrete logo binding that copies titleText and subtitleText into their text views, each guarded
 * by its own dirty bit, so a change to one string leaves the other view alone. Setters store the
 * value, set the bit under the object lock, notify listeners and request a rebind. executeBindings
 * clears the bits atomically and writes only the views whose mask matches. Bit 0x1 is the title,
 * 0x2 the subtitle and 0x4 a full invalidation.
 */
package com.github.galvaria.timary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.galvaria.timary.R;

public class LogoBindingImpl extends LogoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The logo view is located by its id and placed in slot 3 of the four mapped slots; slots
        // 0 to 2 hold the root, title and subtitle views.
        sViewsWithIds.put(R.id.iv_logo, 3);
    }

    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public LogoBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }

    private LogoBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(_root);
        // Sets the invalidation bit so the first pass writes both text views, with null text for
        // any string not yet assigned.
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
    public void setTitle(String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 12, the id setVariable maps to setTitle, while setSubtitle uses id 9.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitleText) {
        this.subtitleText = subtitleText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 12) {
            setTitle((String) variable);
        } else if (variableId == 9) {
            setSubtitle((String) variable);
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
        java.lang.String titleText = this.titleText;
        java.lang.String subtitleText = this.subtitleText;

        // Mask 0x6 is the subtitle or invalidation bit; for example, after only setTitle the flags
        // are 0x1, so 0x1 & 0x6 is zero and the subtitle view is skipped, while 0x1 & 0x5 updates
        // the title.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }
}
