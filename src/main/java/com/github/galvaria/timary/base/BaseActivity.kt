/*
 * Shared base for screens. Once injection has filled the factory, onCreate sets the layout through
 * data binding and fetches this activity's view model. Subclasses register their Rx subscriptions
 * through addDisposables, so onDestroy releases them.
 */
package com.github.galvaria.timary.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.github.galvaria.timary.di2.AppSettings
import com.github.galvaria.timary.provider.SchedulerProvider
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Injected screen over one data-binding layout and one view model. The three public fields are
 * written by BindingSetters during injection, which runs in super.onCreate.
 */
abstract class BaseActivity<VB : ViewDataBinding, VM : ViewModel> : DaggerAppCompatActivity() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var schedulerProvider: SchedulerProvider

    lateinit var timaryLogger: AppSettings

    protected lateinit var binding: VB

    protected lateinit var viewModel: VM

    /**
     * Cleared in onDestroy, so subscriptions live as long as the screen.
     */
    private val disposables = CompositeDisposable()

    abstract fun getModelClass(): Class<VM>

    @LayoutRes
    abstract fun getLayoutRes(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first, because injection in super.onCreate sets viewModelFactory; reading it
        // earlier throws UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutRes())
        // The provider is scoped to this activity, so after a configuration change the same view
        // model comes back and the factory is not called again.
        viewModel = ViewModelProvider(this, viewModelFactory).get(getModelClass())
    }

    /**
     * The toolbar becomes the action bar, with an up arrow that acts like back.
     */
    protected fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    protected fun addDisposables(vararg disposable: Disposable) {
        disposables.addAll(*disposable)
    }

    override fun onDestroy() {
        // clear disposes every registered subscription at once.
        disposables.clear()
        super.onDestroy()
    }
}
