/*
 * Concrete store row binding that shows the store's name and selected state in a checked text view
 * and routes clicks on it to the StoreSelectionListener. Setters store their value, set a dirty
 * bit under the object lock, notify listeners and request a rebind. executeBindings clears the
 * bits atomically and rewrites the text view only when the store or a full invalidation is
 * flagged. Bits are 0x1 store, 0x2 position, 0x4 listener and 0x8 full invalidation.
 */
package com.github.galvaria.timary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.galvaria.timary.R;
import com.github.galvaria.timary.listener.ClickListener;
import com.github.galvaria.timary.ui.write.store.Store;
import com.github.galvaria.timary.ui.write.store.listener.StoreSelectionListener;

public class StoreBindingImpl extends StoreBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The storeLine view is located by its id into slot 2 of three; slot 0 is the root and
        // slot 1 the checked text view.
        sViewsWithIds.put(R.id.line_store, 2);
    }

    private final ConstraintLayout mRootLayout;
    /**
     * One click handler, built with this binding as its ClickCallback, serves for the binding's
     * whole life. Because onItemClick reads the fields at click time, it needs no rebuilding when
     * the store, position or listener change.
     */
    private final android.view.View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public StoreBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }

    private StoreBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
                , (View) bindings[2]
                , (AppCompatCheckedTextView) bindings[1]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.storeCheck.setTag(null);
        setRootTag(_root);
        // listeners
        mCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone; executeBindings treats it as covering both the text view and the
            // click handler.
            mDirtyFlags = 0x8L;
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
    public void setStore(Store store) {
        this.store = store;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setStorePosition(int storePosition) {
        this.storePosition = storePosition;
        synchronized (this) {
            // Bit 0x2 is tested by no mask in executeBindings, only by the overall pending check,
            // since the position is read solely when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setStoreSelection(StoreSelectionListener storeSelection) {
        this.storeSelection = storeSelection;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            setStore((Store) variable);
        } else if (variableId == 17) {
            // The Integer cast unboxes, so a null value here throws NullPointerException.
            setStorePosition((Integer) variable);
        } else if (variableId == 14) {
            setStoreSelection((StoreSelectionListener) variable);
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
        com.github.galvaria.timary.ui.write.store.Store store = this.store;
        int storePosition = this.storePosition;
        boolean storeIsSelected = false;
        java.lang.String storeName = null;
        com.github.galvaria.timary.ui.write.store.listener.StoreSelectionListener storeSelection = this.storeSelection;


        // Mask 0x9 is the store or invalidation bit; for example, after only setStoreSelection the
        // flags are 0x4, so 0x4 & 0x9 is zero and the row is not redrawn.
        if ((dirtyFlags & 0x9L) != 0) {


            // A null store leaves the row unchecked with null text.
            if (store != null) {
                // read store.isSelected()
                storeIsSelected = store.isSelected();
                // read store.name
                storeName = store.getName();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            storeCheck.setChecked(storeIsSelected);
            TextViewBindingAdapter.setText(this.storeCheck, storeName);
        }
        // The click handler is attached only on a full invalidation, which the constructor's
        // invalidateAll guarantees for the first pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.storeCheck.setOnClickListener(mCallback);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // store
        com.github.galvaria.timary.ui.write.store.Store store = this.store;
        // storePosition
        int storePosition = this.storePosition;
        // storeSelection
        com.github.galvaria.timary.ui.write.store.listener.StoreSelectionListener storeSelection = this.storeSelection;
        // storeSelection != null
        boolean storeSelectionJavaLangObjectNull = false;




        // The listener, store and position are read when the click happens, so the latest values
        // set on the binding are reported; a null store is passed through unchanged.
        storeSelectionJavaLangObjectNull = (storeSelection) != (null);
        // Without a listener the click does nothing.
        if (storeSelectionJavaLangObjectNull) {




            storeSelection.onStoreSelected(store, storePosition);
        }
    }
}
