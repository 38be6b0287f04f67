/*
 * Waits for the single startMain signal, delivered on the UI scheduler, then opens MainActivity
 * and finishes itself so back doesn't return to the splash. The subscription is registered through
 * addDisposables with the activity's others.
 */
package com.github.galvaria.timary.ui.splash

import android.content.Intent
import android.os.Bundle
import com.github.galvaria.timary.R
import com.github.galvaria.timary.base.BaseActivity
import com.github.galvaria.timary.binding.SplashBinding
import com.github.galvaria.timary.ui.main.MainActivity
import com.github.galvaria.timary.ui.splash.viewmodel.SplashViewModel
import io.reactivex.rxkotlin.subscribeBy

/**
 * Launcher screen: shows the logo and texts, then moves on to the main screen and finishes.
 */
class SplashActivity : BaseActivity<SplashBinding, SplashViewModel>() {

    override fun getModelClass(): Class<SplashViewModel> = SplashViewModel::class.java

    override fun getLayoutRes(): Int = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hands the view model to the layout's presenter variable before any output is subscribed.
        binding.setPresenter(viewModel)

        val subMain = viewModel.outputs
            .startMain()
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onNext = {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            )

        addDisposables(subMain)
    }
}
