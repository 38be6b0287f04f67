/*
 * Concrete switch row binding that shows a SwitchItem's checked state, title and description, and
 * attaches the checked-change listener to a private switch view. Each setter stores its value,
 * sets its dirty bit under the object lock, notifies listeners and requests a rebind.
 * executeBindings clears the bits atomically and updates the item views and the listener under
 * separate masks, so changing one leaves the other untouched. Bit 0x1 is the item, 0x2 the
 * listener and 0x4 a full invalidation.
 */
package com.github.galvaria.timary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.galvaria.timary.ui.main.interactor.SettingItem;

public class SettingSwitchBindingImpl extends SettingSwitchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout mRootLayout;
    /**
     * Kept private, so outside callers affect the switch only through the bound item and listener.
     */
    private final SwitchCompat switchView;
    private long mDirtyFlags = -1L;

    public SettingSwitchBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }

    private SettingSwitchBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.switchView = (SwitchCompat) bindings[3];
        this.switchView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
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
    public void setSwitchItem(SettingItem.SwitchItem switchItem) {
        this.switchItem = switchItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 1, which setVariable maps to this setter; the listener uses id 7.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setCheckedListener(CompoundButton.OnCheckedChangeListener checkedListener) {
        this.checkedListener = checkedListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setSwitchItem((SettingItem.SwitchItem) variable);
        } else if (variableId == 7) {
            setCheckedListener((CompoundButton.OnCheckedChangeListener) variable);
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
        android.widget.CompoundButton.OnCheckedChangeListener checkedListener = this.checkedListener;
        java.lang.String switchItemDescription = null;
        boolean switchItemIsChecked = false;
        com.github.galvaria.timary.ui.main.interactor.SettingItem.SwitchItem switchItem = this.switchItem;
        java.lang.String switchItemTitle = null;
        // Mask 0x5 is the item or invalidation bit; for example, after only setCheckedListener the
        // flags are 0x2, so 0x2 & 0x5 is zero and the item is not read.
        if ((dirtyFlags & 0x5L) != 0) {



            // With a null item the switch is unchecked and both texts are null.
            if (switchItem != null) {
                // read switchItem.checked
                switchItemIsChecked = switchItem.getChecked();
                // read switchItem.description
                switchItemDescription = switchItem.getDescription();
                // read switchItem.title
                switchItemTitle = switchItem.getTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // In a full pass the checked state is written before the listener is attached below;
            // in later passes a listener attached earlier is still in place while the state is
            // written.
            CompoundButtonBindingAdapter.setChecked(this.switchView, switchItemIsChecked);
            TextViewBindingAdapter.setText(this.titleView, switchItemTitle);
            TextViewBindingAdapter.setText(this.subtitleView, switchItemDescription);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passing a null InverseBindingListener attaches only checkedListener, so toggling the
            // switch does not write back into the item.
            CompoundButtonBindingAdapter.setListeners(this.switchView, checkedListener, (InverseBindingListener) null);
        }
    }
}
