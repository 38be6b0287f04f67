/*
 * Concrete binding that fills the ReadFragmentBinding views from a Capsule and a TimaryParser. The
 * capsule's content goes into contentText, and its written date, formatted by the parser, goes
 * into dateText, which also gets a purple gradient on the full rebind. setFormatter and setCapsule
 * each set their own dirty bit and request a rebind. executeBindings reads and clears the bits
 * under the lock, then updates only the views those bits reach. The presenter is only stored.
 */
package com.github.galvaria.timary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.galvaria.timary.R;
import com.github.galvaria.timary.model.realm.Capsule;
import com.github.galvaria.timary.ui.read.viewmodel.ReadViewModel;
import com.github.galvaria.timary.util.TimaryParser;

public class ReadActivityBinding extends ReadFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the toolbar is found by id, in slot 3. The two text views take tagged slots, and
        // dateText is slot 1 and contentText slot 2, even though dateText is passed last.
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ReadActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReadActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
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
    public void setCapsule(Capsule Capsule) {
        this.mCapsule = Capsule;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setPresenter(ReadViewModel Presenter) {
        // Unlike the other setters, this neither sets a dirty bit nor requests a rebind, and
        // setVariable has no branch for it, so the presenter can only be set by calling this
        // method directly.
        this.mPresenter = Presenter;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 8) {
            setFormatter((TimaryParser) variable);
        } else if (variableId == 3) {
            setCapsule((Capsule) variable);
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
        com.github.galvaria.timary.model.realm.Capsule capsule = mCapsule;
        java.lang.String formatterFormatCapsuleWrittenDateCapsule = null;
        java.lang.String capsuleContent = null;
        long capsuleWrittenDate = 0;

        // Mask 0xb is formatter, capsule or full rebind, since the date string depends on both
        // variables. For example, setFormatter alone gives flags 0x1: the date is re-read and
        // re-formatted, but the 0xa test fails, so content is neither read nor set.
        if ((dirtyFlags & 0xbL) != 0) {



                if (capsule != null) {
                    if ((dirtyFlags & 0xaL) != 0) {
                        // read capsule.content
                        capsuleContent = capsule.getContent();
                    }
                    // read capsule.writtenDate
                    capsuleWrittenDate = capsule.getWrittenDate();
                }


                // With a null capsule the date stays 0 and formatDate(0) is still called; with a
                // null formatter, dateText is set to null.
                if (formatter != null) {
                    // read formatter.formatDate(capsule.writtenDate)
                    formatterFormatCapsuleWrittenDateCapsule = formatter.formatDate(capsuleWrittenDate);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, capsuleContent);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, formatterFormatCapsuleWrittenDateCapsule);
        }
        // The gradient is applied only on the full rebind (0x8), after the date text has been set.
        if ((dirtyFlags & 0x8L) != 0) {

            com.github.galvaria.timary.gradient.TextGradient.applyGradient(this.dateText, R.color.lightPurple, R.color.deepPurple);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formatter
        flag 1 (0x2L): capsule
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
