/*
 * Hosts three tabs as fragments in one container and switches between them by detaching and
 * attaching, never by replacing. All three fragments are added at start, and only Home stays
 * attached. A bottom-navigation selection detaches all three and reports the chosen tab to the
 * view model, whose click outputs attach the matching fragment again by its tag. The tags "home"
 * and "setting" are literals, while the stats tag comes from StatsFragment.tag(), so setup,
 * navigation and subscriptions must all use the same strings.
 */
package com.github.galvaria.timary.ui.main

import android.os.Bundle
import android.view.WindowManager
import com.github.galvaria.timary.R
import com.github.galvaria.timary.base.BaseActivity
import com.github.galvaria.timary.binding.MainActivityBinding
import com.github.galvaria.timary.ui.main.view.StatsFragment
import com.github.galvaria.timary.ui.main.presenter.HomeFragment
import com.github.galvaria.timary.ui.main.interactor.SettingFragment
import com.github.galvaria.timary.ui.main.viewmodel.MainViewModel
import com.github.galvaria.timary.util.addFragment
import com.github.galvaria.timary.util.attachFragment
import com.github.galvaria.timary.util.detachFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.rxkotlin.subscribeBy

class MainActivity : BaseActivity<MainActivityBinding, MainViewModel>() {

    override fun getModelClass(): Class<MainViewModel> = MainViewModel::class.java

    override fun getLayoutRes(): Int = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This flag makes the window paint the system bar backgrounds itself. The next line sets
        // the gradient drawable as the window background.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setBackgroundDrawableResource(R.drawable.background_gradient_left_to_right)

        setupNavigation()
        setupFragments()

        // Click outputs are observed on the UI scheduler, where the clicked tab's fragment is
        // attached again by its tag.
        val subHome = viewModel.outputs
            .clickHome()
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onNext = {
                    attachFragment("home")
                }
            )

        val subStats = viewModel.outputs
            .clickArchive()
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onNext = {
                    attachFragment(StatsFragment.tag())
                }
            )

        val subSetting = viewModel.outputs
            .clickSetting()
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onNext = {
                    attachFragment("setting")
                }
            )

        addDisposables(subHome, subStats, subSetting)
    }

    private fun setupNavigation() {
        findViewById<BottomNavigationView>(R.id.navigation).setOnNavigationItemSelectedListener {
            // All three fragments are detached first, whichever one is showing, so that only the
            // one attached by the matching click output ends up visible.
            detachFragment("home")
            detachFragment(StatsFragment.tag())
            detachFragment("setting")

            when (it.itemId) {
                R.id.navigation_archive -> {
                    viewModel.inputs.clickArchive()
                    true
                }
                R.id.navigation_home -> {
                    viewModel.inputs.clickHome()
                    true
                }
                R.id.navigation_setting -> {
                    viewModel.inputs.clickSetting()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * All three fragments share one container and are told apart only by their tags. Detaching
     * Stats and Setting right after adding them leaves Home as the first visible tab.
     */
    private fun setupFragments() {
        addFragment(R.id.container_fragment, HomeFragment.newInstance(), "home")
        addFragment(R.id.container_fragment, StatsFragment.newInstance(), StatsFragment.tag())
        addFragment(R.id.container_fragment, SettingFragment.newInstance(), "setting")

        detachFragment(StatsFragment.tag())
        detachFragment("setting")
    }
}
