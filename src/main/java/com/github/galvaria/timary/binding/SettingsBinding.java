/*
 * Binds the settings layout. The constructor resolves the root, the title text from slot 1 and
 * rv_setting from slot 2, then calls invalidateAll, which sets the full-rebind bit 0x2 so that the
 * first executeBindings paints the title with a gradient. setViewModel only stores its value,
 * setting no dirty bit and requesting no rebind, and setVariable accepts no id.
 */
package com.github.galvaria.timary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.galvaria.timary.R;
import com.github.galvaria.timary.ui.main.interactor.viewmodel.MainDetailViewModel;
import com.github.galvaria.timary.gradient.TextGradient;

public class SettingsBinding extends ListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // rv_setting has no binding expression, so it is resolved by id into slot 2.
        viewsWithIds.put(R.id.rv_setting, 2);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public SettingsBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: root 0, title 1, list 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
    public void setViewModel(MainDetailViewModel viewModel) {
        // No dirty bit or rebind follows, so storing a view model changes no view.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no layout variable can be set through this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only invalidateAll sets 0x2, so the gradient is applied after construction or an
        // explicit invalidateAll, passing the lightPurple and deepPurple color resource ids to
        // TextGradient.
        if ((dirtyFlags & 0x2L) != 0) {
            TextGradient.applyGradient(this.titleText, R.color.lightPurple, R.color.deepPurple);
        }
    }

}
