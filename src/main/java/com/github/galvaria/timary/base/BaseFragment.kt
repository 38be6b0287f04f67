/*
 * Shared base for fragments: pairs a data-binding layout with a view model from the injected
 * factory and ties Rx subscriptions to the lifetime of the view through addDisposables.
 */
package com.github.galvaria.timary.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.github.galvaria.timary.di2.AppSettings
import com.github.galvaria.timary.provider.SchedulerProvider
import dagger.android.support.DaggerFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Fragment counterpart of BaseActivity. Injection runs in onAttach, the view model is taken in
 * onCreate and the binding is inflated with each view.
 */
abstract class BaseFragment<VB : ViewDataBinding, VM : ViewModel> : DaggerFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var schedulerProvider: SchedulerProvider

    lateinit var timaryLogger: AppSettings

    protected lateinit var binding: VB

    protected lateinit var viewModel: VM

    /**
     * Cleared when the view goes, since a detached tab gets a new view when it is attached again.
     */
    private val disposables = CompositeDisposable()

    abstract fun getModelClass(): Class<VM>

    @LayoutRes
    abstract fun getLayoutRes(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        // onCreate always follows onAttach, where injection sets viewModelFactory, so it can be
        // read here.
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(getModelClass())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each new view gets a new binding. attachToParent is false because the fragment manager
        // adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        return binding.root
    }

    protected fun addDisposables(vararg disposable: Disposable) {
        disposables.addAll(*disposable)
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable for the subscriptions the next view
        // adds.
        disposables.clear()
        super.onDestroyView()
    }
}
