/*
 * Concrete binding for the store screen that keeps the save button's enabled state, the subtitle
 * and the save click in step with the formatter, store and presenter variables. Each setter sets
 * one dirty bit (formatter 0x1, store 0x2, presenter 0x4) and requests a rebind, and invalidateAll
 * sets 0x8. executeBindings takes the bits under the lock, adds a derived bit, 0x10 for a non-null
 * store or 0x20 for a null one, and uses masks over these bits to decide which views to touch. The
 * save button's listener is built with this binding as its ClickCallback, and onItemClick passes
 * the current store to presenter.onSaveClick.
 */
package com.github.galvaria.timary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.galvaria.timary.R;
import com.github.galvaria.timary.ui.write.store.Store;
import com.github.galvaria.timary.ui.write.store.viewmodel.StoreViewModel;
import com.github.galvaria.timary.util.TimaryParser;

public class WriteStoreBindingImpl extends WriteStoreBinding implements com.github.galvaria.timary.listener.ClickListener.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Toolbar, divider and list are found by id in slots 4 to 6; title, subtitle and save
        // button take tagged slots 1 to 3 after the root at 0.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.line_store, 5);
        sViewsWithIds.put(R.id.rv_store, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public WriteStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WriteStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.saveButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.github.galvaria.timary.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public void setFormatter(TimaryParser Formatter) {
        this.mFormatter = Formatter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setStore(Store Store) {
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setPresenter(StoreViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // No view reads the presenter during binding, so bit 0x4 triggers nothing in
        // executeBindings; onItemClick reads mPresenter at click time instead.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 8) {
            setFormatter((TimaryParser) variable);
        } else if (variableId == 2) {
            setStore((Store) variable);
        } else if (variableId == 6) {
            setPresenter((StoreViewModel) variable);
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
        com.github.galvaria.timary.util.TimaryParser formatter = mFormatter;
        com.github.galvaria.timary.ui.write.store.Store store = mStore;
        boolean storeIsNull = false;
        com.github.galvaria.timary.ui.write.store.viewmodel.StoreViewModel presenter = mPresenter;
        java.lang.CharSequence subtitle = null;
        java.lang.CharSequence formatterFormatStoreNameStoreIdStore = null;
        java.lang.String formatterFormatStoreNameStoreIdStoreName = null;
        long formatterFormatStoreNameStoreIdStoreId = 0;
        boolean storeIsNotNull = false;

        // Mask 0xb is formatter, store or full rebind, the inputs to the subtitle. The derived
        // bits are OR'd into the local copy only, so they never reach mDirtyFlags.
        if ((dirtyFlags & 0xbL) != 0) {


                // read store == null
                storeIsNull = (store) == (null);
            if((dirtyFlags & 0xbL) != 0) {
                if(storeIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Mask 0xa is store or full rebind, so a formatter change alone does not re-evaluate
            // the button state.
            if ((dirtyFlags & 0xaL) != 0) {
                // read store != null
                storeIsNotNull = (store) != (null);
            }
        }
        // Runs only when the store is non-null and an input changed. For example, setFormatter(f)
        // with a store already set gives 0x1, then 0x11 after the null test, so the name and id
        // are read and formatStore builds the new subtitle.
        if ((dirtyFlags & 0x10L) != 0) {

                if (store != null) {
                    // read store.id
                    formatterFormatStoreNameStoreIdStoreId = store.getId();
                    // read store.name
                    formatterFormatStoreNameStoreIdStoreName = store.getName();
                }


                // With a null formatter the formatted value stays null, so the subtitle is set to
                // null even though a store exists.
                if (formatter != null) {
                    // read formatter.formatStore(store.name, store.id)
                    formatterFormatStoreNameStoreIdStore = formatter.formatStore(formatterFormatStoreNameStoreIdStoreName, formatterFormatStoreNameStoreIdStoreId);
                }
        }

        if ((dirtyFlags & 0xbL) != 0) {

            // A null store yields a null subtitle without calling the formatter, since bit 0x10
            // was not set.
            subtitle = ((storeIsNull) ? (null) : (formatterFormatStoreNameStoreIdStore));
        }

        if ((dirtyFlags & 0xaL) != 0) {

            // The button is enabled exactly when a store is set.
            this.saveButton.setEnabled(storeIsNotNull);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener and the title gradient are applied only on the full rebind, bit 0x8.
            this.saveButton.setOnClickListener(mCallback1);
            com.github.galvaria.timary.gradient.TextGradient.applyGradient(this.titleText, R.color.lightPurple, R.color.deepPurple);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // store
        com.github.galvaria.timary.ui.write.store.Store store = mStore;
        // presenter
        com.github.galvaria.timary.ui.write.store.viewmodel.StoreViewModel presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        boolean presenterJavaLangObjectNull1 = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenterJavaLangObjectNull1 = (presenter) != (null);
            if (presenterJavaLangObjectNull1) {


                // The store read above is passed as is and may be null; nothing is called when no
                // presenter is set.
                presenter.onSaveClick(store);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formatter
        flag 1 (0x2L): store
        flag 2 (0x4L): presenter
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): store != null
        flag 5 (0x20L): store == null
    flag mapping end*/
}
