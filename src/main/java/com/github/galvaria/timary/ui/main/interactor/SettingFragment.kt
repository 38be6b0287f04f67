/*
 * Shows the settings list on screen and connects it to the view model. When the activity is
 * created, the fragment gives the view model to the layout binding, attaches the injected
 * SettingAdapter to the rv_setting list, and routes adapter callbacks to the view model's inputs.
 * It then subscribes to two outputs: item lists, which go to submitList, and navigation events,
 * which open the next screen through Navigator.
 */
package com.github.galvaria.timary.ui.main.interactor

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.galvaria.timary.R
import com.github.galvaria.timary.base.BaseFragment
import com.github.galvaria.timary.binding.ListBinding
import com.github.galvaria.timary.ui.main.interactor.viewmodel.MainDetailViewModel as SettingViewModel
import com.github.galvaria.timary.util.Navigator

import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class SettingFragment : BaseFragment<ListBinding, SettingViewModel>() {
    companion object {
        fun newInstance() = SettingFragment()
    }

    /**
     * Must be injected before onActivityCreated, because initRecyclerView reads it and a lateinit
     * field throws if it is read unset.
     */
    @Inject
    lateinit var settingAdapter: SettingAdapter


    override fun getLayoutRes(): Int {
        return R.layout.fragment_setting
    }

    override fun getModelClass(): Class<SettingViewModel> {
        return SettingViewModel::class.java
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.setViewModel(viewModel)
        // The list is set up and callbacks are wired before the streams are observed.
        initRecyclerView()
        observeViewModel()
    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_setting).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = settingAdapter
        }
        settingAdapter.setCallbacks(object : SettingAdapter.SettingCallbacks {
            override fun onTitleClicked() {
                viewModel.inputs.onTitleClicked()
            }

            override fun onSwitchChanged(checked: Boolean) {
                viewModel.inputs.setSwitchChanged(checked)
            }
        })
    }

    /**
     * Both streams are moved to the UI scheduler because submitList and navigation touch views.
     * Navigation is skipped if the fragment has no context when the event arrives.
     */
    private fun observeViewModel() {
        addDisposables(
            viewModel.outputs.settingItems().observeOn(schedulerProvider.ui())
                .subscribe(settingAdapter::submitList),

            viewModel.outputs.navigation().observeOn(schedulerProvider.ui()).subscribeBy {
                context?.let { con ->
                    Navigator.navigateFromSetting(con)
                }
            }
        )
    }
}
