/*
 * Lists every stored capsule with a counting summary above it, both fed by MainFragmentViewModel
 * streams. The adapter and parser must be set before onActivityCreated runs. Both subscriptions
 * deliver on the UI scheduler and go to addDisposables with the fragment's other subscriptions.
 */
package com.github.galvaria.timary.ui.main.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.galvaria.timary.R
import com.github.galvaria.timary.base.BaseFragment
import com.github.galvaria.timary.binding.ArchiveBinding
import com.github.galvaria.timary.ui.main.view.viewmodel.MainFragmentViewModel
import com.github.galvaria.timary.util.TimaryParser

/**
 * Archive tab: every stored capsule with its dates, under a summary counting them.
 */
class StatsFragment : BaseFragment<ArchiveBinding, MainFragmentViewModel>() {
    companion object {
        fun newInstance() = StatsFragment()

        fun tag() = "archive"
    }

    /**
     * Both written by MainViewInjector during injection.
     */
    lateinit var homeAdapter: HomeAdapter

    lateinit var timaryParser: TimaryParser

    override fun getLayoutRes(): Int = R.layout.fragment_archive

    override fun getModelClass(): Class<MainFragmentViewModel> = MainFragmentViewModel::class.java

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.archiveList.layoutManager = LinearLayoutManager(context)
        // Each output re-emits whenever either stored list changes, so the submitted list and the
        // summary text follow the store.
        binding.archiveList.adapter = homeAdapter

        addDisposables(
            viewModel.outputs.capsules().observeOn(schedulerProvider.ui())
                .subscribe(homeAdapter::submitList),

            viewModel.outputs.summary().observeOn(schedulerProvider.ui())
                .subscribe(binding::setText)
        )
    }
}
