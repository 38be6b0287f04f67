/*
 * Receives the written content, lists the keeping periods and saves a capsule for the one picked.
 * The intent's content goes into the view model first. Row clicks reach selectStore through the
 * adapter's listener, and its outputs refresh the list and the bound store. The save stream,
 * observed on the UI scheduler, opens the completion screen and returns RESULT_OK to the caller.
 */
package com.github.galvaria.timary.ui.write.store

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.galvaria.timary.R
import com.github.galvaria.timary.base.BaseActivity
import com.github.galvaria.timary.binding.WriteStoreBinding
import com.github.galvaria.timary.ui.complete.CompleteAction
import com.github.galvaria.timary.ui.write.store.listener.StoreSelectionListener
import com.github.galvaria.timary.ui.write.store.viewmodel.StoreViewModel
import com.github.galvaria.timary.util.CompleteLauncher
import com.github.galvaria.timary.util.TimaryParser

/**
 * Choosing how long the written content is kept, then saving it.
 */
class StoreActivity : BaseActivity<WriteStoreBinding, StoreViewModel>() {

    companion object {
        const val EXTRA_CONTENT = "content"
    }

    lateinit var timaryParser: TimaryParser

    lateinit var storeAdapter: StorePresenter

    override fun getModelClass() = StoreViewModel::class.java

    override fun getLayoutRes() = R.layout.activity_store

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string rather than null.
        viewModel.inputs.content(intent.getStringExtra(EXTRA_CONTENT) ?: "")

        binding.setPresenter(viewModel)
        binding.setFormatter(timaryParser)

        setupToolbar(binding.toolbar)

        // The listener is set before the adapter is attached, so every bound row already carries
        // it.
        storeAdapter.selectionListener = object : StoreSelectionListener {
            override fun onStoreSelected(store: Store, position: Int) = viewModel.inputs.selectStore(store)
        }
        binding.storeList.layoutManager = LinearLayoutManager(this)
        binding.storeList.adapter = storeAdapter

        val disposableStores = viewModel.outputs.stores()
            .subscribe(storeAdapter::setStores)

        val disposableSelected = viewModel.outputs.selectedStore()
            .subscribe(binding::setStore)

        // Saved: Complete is shown and the write screen that started this one closes too.
        val disposableSaved = viewModel.outputs.saves()
            .observeOn(schedulerProvider.ui())
            .subscribe {
                CompleteLauncher.start(this, CompleteAction.WRITE, getString(R.string.write_complete_title))
                // setResult has to come before finish for the result to reach WriteActivity's
                // onActivityResult.
                setResult(Activity.RESULT_OK)
                finish()
            }

        addDisposables(disposableStores, disposableSelected, disposableSaved)
    }
}
