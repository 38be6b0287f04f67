/*
 * Renders a closed capsule row from a Capsule and a TimaryParser and puts the click listener on
 * the row root. Setters store a value and OR in one bit each (formatter 0x1, listener 0x2, capsule
 * 0x4); invalidateAll sets 0x8 to mean everything. executeBindings clears the bits and refreshes
 * only the views that depend on them. Unlike the archive row, the target date uses
 * formatTargetDate, and the listener's variable id is 11.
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
import com.github.galvaria.timary.util.TimaryParser;

public class CapsuleCloseBindingImpl extends CapsuleCloseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id map, so all five slots come from binding tags.
     */
    private static final SparseIntArray viewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public CapsuleCloseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private CapsuleCloseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is the reverse of the parameters: content 4, target date 3, written date 2,
        // elapsed 1.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.contentText.setTag(null);
        this.targetDateText.setTag(null);
        this.writtenDateText.setTag(null);
        this.elapsedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 satisfies all three masks used below, so replacing the flags loses nothing.
            dirtyFlags = 0x8L;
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
    public void setFormatter(TimaryParser variable) {
        this.formatter = variable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener variable) {
        this.clickListener = variable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Id 11 here, where the archive and open rows use 18 for their listener; setVariable must
        // use the same id.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setCapsule(Capsule variable) {
        this.capsule = variable;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller knows this binding did not take the variable.
        if (variableId == 8) {
            setFormatter((TimaryParser) variable);
        } else if (variableId == 11) {
            setClickListener((View.OnClickListener) variable);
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
        long dirtyFlags;
        synchronized (this) {
            // Taken and reset under the lock so that bits set by a concurrent setter survive until
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        TimaryParser formatter = this.formatter;
        // Defaults when inputs are null: a missing capsule makes the formatter receive 0 for both
        // dates, and a missing formatter leaves all three date texts null.
        String formattedTargetDate = null;
        long capsuleTargetDate = 0;
        String formattedElapsed = null;
        String formattedWrittenDate = null;
        View.OnClickListener clickListener = this.clickListener;
        Capsule capsule = this.capsule;
        String contentCapsuleContent = null;
        long capsuleWrittenDate = 0;

        // Mask 0xd = formatter | capsule | full. For example, setCapsule alone gives 0x4, which
        // passes this mask and 0xc, so both dates and content refresh, but not the listener mask
        // 0xa.
        if ((dirtyFlags & 0xdL) != 0) {


            if (capsule != null) {
                // read capsule.targetDate
                capsuleTargetDate = capsule.getTargetDate();
                // read capsule.writtenDate
                capsuleWrittenDate = capsule.getWrittenDate();
            }


            if (formatter != null) {
                // read formatter.formatTargetDate(capsuleTargetDate)
                formattedTargetDate = formatter.formatTargetDate(capsuleTargetDate);
                // read formatter.formatElapsed(capsuleWrittenDate)
                formattedElapsed = formatter.formatElapsed(capsuleWrittenDate);
                // read formatter.formatWrittenDate(capsuleWrittenDate)
                formattedWrittenDate = formatter.formatWrittenDate(capsuleWrittenDate);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {


            if (capsule != null) {
                // read capsule.content
                contentCapsuleContent = capsule.getContent();
            }
        }
        // Mask 0xa = listener | full; the listener is attached to the root layout.
        if ((dirtyFlags & 0xaL) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.contentText, contentCapsuleContent);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.targetDateText, formattedTargetDate);
            TextViewBindingAdapter.setText(this.writtenDateText, formattedWrittenDate);
            TextViewBindingAdapter.setText(this.elapsedText, formattedElapsed
            );
        }
    }
}
