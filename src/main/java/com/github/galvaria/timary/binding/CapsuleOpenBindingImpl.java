/*
 * Renders an open capsule row from a Capsule and a TimaryParser and attaches the click listener to
 * the layout root, not to containerOpen. Setters store a value and OR in their bit (formatter 0x1,
 * listener 0x2, capsule 0x4), and invalidateAll sets 0x8 for a full rebind. executeBindings clears
 * the bits and refreshes the dates, the content text and the root listener according to which bits
 * were set. The target date is formatted with formatTargetDate.
 */
package com.github.galvaria.timary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.galvaria.timary.R;
import com.github.galvaria.timary.model.realm.Capsule;
import com.github.galvaria.timary.util.TimaryParser;

public class CapsuleOpenBindingImpl extends CapsuleOpenBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // container_open has an id but no binding expression, so it is mapped here to slot 5; the
        // other slots come from binding tags.
        viewsWithIds.put(R.id.container_open, 5);
    }

    /**
     * The layout root in slot 0, kept apart from the public containerOpen in slot 5.
     */
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public CapsuleOpenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: root 0, the four text views 1 to 4, and container_open 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private CapsuleOpenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[5],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Only the tag-found views are cleared here; containerOpen, found by id, is left as it is.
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
            // Replaces the flags with 0x8, which passes every mask in executeBindings.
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
        // Ids 8, 18 and 3 are the ones setVariable checks.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener variable) {
        this.clickListener = variable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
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
        // Other ids return false, signalling that the variable is not part of this layout.
        if (variableId == 8) {
            setFormatter((TimaryParser) variable);
        } else if (variableId == 18) {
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
            // Read and reset together under the lock so that a concurrent setter's bit is kept for
            // the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        TimaryParser formatter = this.formatter;
        View.OnClickListener clickListener = this.clickListener;
        // Null inputs fall back to these values: without a capsule the formatter gets 0 for both
        // dates, and without a formatter the three date texts become null.
        String formattedTargetDate = null;
        long capsuleTargetDate = 0;
        Capsule capsule = this.capsule;
        String contentCapsuleContent = null;
        String formattedElapsed = null;
        long capsuleWrittenDate = 0;
        String formattedWrittenDate = null;

        // Mask 0xd = formatter | capsule | full. For example, flags 0x1 from setFormatter reformat
        // the dates, while 0x1 & 0xc and 0x1 & 0xa are 0, so the content and listener stay
        // untouched.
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
        // Mask 0xc = capsule | full; the content depends only on the capsule.
        if ((dirtyFlags & 0xcL) != 0) {


            if (capsule != null) {
                // read capsule.content
                contentCapsuleContent = capsule.getContent();
            }
        }
        // Mask 0xa = listener | full; the listener goes on rootLayout.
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
