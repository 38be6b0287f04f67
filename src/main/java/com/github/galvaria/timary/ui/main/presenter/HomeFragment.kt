/*
 * Wires the home tab once its view exists. It binds the view model into the layout and hands the
 * injected ArchiveAdapter to the list. It then subscribes on the UI scheduler to the item list and
 * the write clicks, and those subscriptions end in onDestroyView.
 */
package com.github.galvaria.timary.ui.main.presenter

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.galvaria.timary.R
import com.github.galvaria.timary.base.BaseFragment
import com.github.galvaria.timary.binding.HomeBinding
import com.github.galvaria.timary.ui.main.presenter.viewmodel.MainAdapterViewModel
import com.github.galvaria.timary.ui.write.content.WriteActivity
import io.reactivex.rxkotlin.subscribeBy

/**
 * Home tab: the write card and the list of opened and still closed capsules.
 */
class HomeFragment : BaseFragment<HomeBinding, MainAdapterViewModel>() {
    companion object {
        fun newInstance() = HomeFragment()
    }

    /**
     * Written by MainPresenterInjector during injection.
     */
    lateinit var adapter: ArchiveAdapter

    override fun getLayoutRes(): Int = R.layout.fragment_home

    override fun getModelClass(): Class<MainAdapterViewModel> = MainAdapterViewModel::class.java

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // By now onCreate has set viewModel and onCreateView has set binding, so both can be used.
        super.onActivityCreated(savedInstanceState)

        binding.setPresenter(viewModel)
        binding.setTitle(getString(R.string.home_title))
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter

        // These are added once per view: a recreated view subscribes again, after the old
        // subscriptions were cleared with the old view.
        addDisposables(
            viewModel.outputs.homeItems().observeOn(schedulerProvider.ui())
                .subscribe(adapter::submitList),

            viewModel.outputs.writeClicks().observeOn(schedulerProvider.ui()).subscribeBy {
                // context is null once the fragment is detached, in which case the click is
                // ignored.
                context?.let { con ->
                    startActivity(Intent(con, WriteActivity::class.java))
                }
            }
        )
    }
}
