/*
 * Concrete home header binding that tracks one dirty bit per variable and writes the formatted
 * header text into headerText when executeBindings runs. Each setter stores its value, sets its
 * bit under the object lock, notifies property listeners and requests a rebind. executeBindings
 * then takes and clears the bits atomically, reads the title resource id from the header item and
 * hands it to the formatter. Bit 0x1 marks the formatter, 0x2 the item and 0x4 a full
 * invalidation.
 */
package com.github.galvaria.timary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.galvaria.timary.ui.main.view.HomeItems;
import com.github.galvaria.timary.util.TimaryParser;

public class HomeHeaderBindingImpl extends HomeHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout mRootLayout;
    /**
     * Starts at -1 so every bit is set, but the constructor's invalidateAll replaces it with 0x4
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public HomeHeaderBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Maps two slots from the view tree: slot 0 is the root ConstraintLayout and slot 1 the
        // header text view.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
    }

    private HomeHeaderBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
                , (AppCompatTextView) bindings[1]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.headerText.setTag(null);
        setRootTag(_root);
        // Forces a first full pass so the text view is written even if no variable is ever
        // assigned; with both variables null it receives null text.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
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
    public void setHeaderFormatter(TimaryParser headerFormatter) {
        this.headerFormatter = headerFormatter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 8 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setHeaderItem(HomeItems.Header headerItem) {
        this.headerItem = headerItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 8) {
            setHeaderFormatter((TimaryParser) variable);
        } else if (variableId == 16) {
            setHeaderItem((HomeItems.Header) variable);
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
        TimaryParser headerFormatter = this.headerFormatter;
        HomeItems.Header headerItem = this.headerItem;
        int headerItemGetTitleResId = 0;
        java.lang.CharSequence headerFormatterGetHeaderText = null;

        // Mask 0x7 covers both variables and the invalidation bit, so any change recomputes the
        // text; for example, after only setHeaderItem the flags are 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


            // With no header item the resource id stays 0, and 0 is still passed to the formatter
            // if one is set.
            if (headerItem != null) {
                // read headerItem.getTitleResId()
                headerItemGetTitleResId = headerItem.getTitleResId();
            }
            // Without a formatter the text stays null even when a header item is present.
            if (headerFormatter != null) {
                // read headerFormatter.getHeaderText(headerItemGetTitleResId)
                headerFormatterGetHeaderText = headerFormatter.getHeaderText(headerItemGetTitleResId);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.headerText, headerFormatterGetHeaderText);
        }
    }
}
