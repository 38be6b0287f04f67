/*
 * Base for a list-screen binding: it holds the RecyclerView and title text view passed in by a
 * subclass, plus a MainDetailViewModel that subclasses store through setViewModel.
 */
package com.github.galvaria.timary.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.galvaria.timary.ui.main.interactor.viewmodel.MainDetailViewModel;

public abstract class ListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;

    /**
     * Protected so subclasses can store and read it; this base class itself never reads it.
     */
    protected MainDetailViewModel viewModel;


    protected ListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;

    }


    public abstract void setViewModel(MainDetailViewModel viewModel);

}
