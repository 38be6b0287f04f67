/*
 * Concrete binding for the writing screen that links typed content to the presenter and a supplied
 * string to the count view. A text watcher installed on the full rebind forwards each change in
 * editText to onTextChanged, which passes the new text to ContentViewModel.onContentChanged.
 * Setting text marks bit 0x1 and refreshes countText. Setting the presenter marks bit 0x2, which
 * no view update tests, because the presenter is read fresh on each text change.
 */
package com.github.galvaria.timary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.galvaria.timary.R;
import com.github.galvaria.timary.ui.write.content.viewmodel.ContentViewModel;

public class WriteContentBindingImpl extends WriteContentBinding implements com.github.galvaria.timary.listener.TextChangeListener.TextChangeCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The toolbar is found by id in slot 3; editText and countText take tagged slots 2 and 1,
        // with the root in slot 0.
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback2;

    public WriteContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WriteContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.editText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.github.galvaria.timary.listener.TextChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setPresenter(ContentViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 15 is the text and id 6 the presenter, matching the ids each setter reports to
        // notifyPropertyChanged.
        if (variableId == 15) {
            setText((String) variable);
        } else if (variableId == 6) {
            setPresenter((ContentViewModel) variable);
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
        java.lang.String text = mText;
        com.github.galvaria.timary.ui.write.content.viewmodel.ContentViewModel presenter = mPresenter;

        if ((dirtyFlags & 0x4L) != 0) {

            // Only the on-text-changed slot is filled; the before, after and inverse-binding slots
            // are null, and this binding reads editText but never sets its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, mCallback2, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) null);
            com.github.galvaria.timary.gradient.TextGradient.applyGradient(this.countText, R.color.lightPurple, R.color.deepPurple);
        }
        // Mask 0x5 is the text bit or the full rebind. For example, setPresenter alone leaves
        // flags at 0x2, so neither branch runs and no view changes.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, text);
        }
    }
    // callback impls
    @Override
    public final void onTextChanged(int callbackArg_0, java.lang.CharSequence callbackArg_1, int start, int before, int count) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.github.galvaria.timary.ui.write.content.viewmodel.ContentViewModel presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        // When the presenter is unset or the text is null, the change is dropped; otherwise the
        // CharSequence is turned into a String before being passed on.
        if (presenterJavaLangObjectNull && callbackArg_1 != null) {


            presenter.onContentChanged(callbackArg_1.toString());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
