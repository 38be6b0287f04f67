/*
 * Binds the main screen layout to a title string and a MainAdapterViewModel presenter, on top of
 * HomeBinding. The constructor maps nine view slots into the base and builds a ClickListener with
 * this binding as its callback. It then calls invalidateAll, so the first executeBindings attaches
 * that listener to the card and writes the title. setTitle and setPresenter, or setVariable with
 * ids 15 and 6, store a value, mark a dirty bit and request a rebind. onItemClick forwards to the
 * presenter's onClickWrite.
 */
package com.github.galvaria.timary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.galvaria.timary.R;
import com.github.galvaria.timary.listener.ClickListener;
import com.github.galvaria.timary.ui.main.presenter.viewmodel.MainAdapterViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ActivityMainBinding extends HomeBinding implements com.github.galvaria.timary.listener.ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps views that have ids but no binding expressions to their slot in the array that
     * mapBindings fills; slot 0 is the root, and slots 1 and 2 are the views the layout binds.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appbar, 3);
        viewsWithIds.put(R.id.collapsing_toolbar, 4);
        viewsWithIds.put(R.id.toolbar, 5);
        viewsWithIds.put(R.id.cursor, 6);
        viewsWithIds.put(R.id.tv_write, 7);
        viewsWithIds.put(R.id.rv_capsule, 8);
    }

    private final ConstraintLayout rootLayout;
    private final ConstraintLayout cardLayout;
    private final View.OnClickListener clickListener;
    /**
     * Bit 0x1 is the title, 0x2 the presenter and 0x4 a full rebind; the field starts with every
     * bit set until the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indexes 0 to 8, the highest being rv_capsule.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[3], (CollapsingToolbarLayout) bindings[4], (View) bindings[6],
                (RecyclerView) bindings[8], (Toolbar) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[7]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        cardLayout = (ConstraintLayout) bindings[2];
        cardLayout.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, because the first executeBindings hands this listener to the
        // card.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone passes both masks in executeBindings, so any
            // pending bits would add nothing.
            dirtyFlags = 0x4L;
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
    public void setTitle(String Title) {
        mTitle = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 15 is the same id that setVariable routes to setTitle.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setPresenter(MainAdapterViewModel presenter) {
        mPresenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 15) {
            setTitle((String) variable);
        } else if (variableId == 6) {
            setPresenter((MainAdapterViewModel) variable);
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
            // Copies and clears the flags under the lock, so a setter called while views are being
            // updated leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String Title = mTitle;
        MainAdapterViewModel presenter = mPresenter;
        // The listener object never changes after construction, so it is attached only on a full
        // rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardLayout.setOnClickListener(clickListener);
        }
        // Mask 0x5 is the title bit or the full-rebind bit. After setTitle alone, 0x1 & 0x5 = 0x1
        // and the text updates. After setPresenter alone, 0x2 & 0x5 = 0 and no view changes.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, Title);
        }
    }


    @Override
    public final void onItemClick(int viewId, android.view.View callbackArg_0) {
        // The presenter is read at click time, so a presenter set after binding is used without a
        // rebind; with none set, the click does nothing.
        MainAdapterViewModel presenter = mPresenter;
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onClickWrite();
        }
    }
}
