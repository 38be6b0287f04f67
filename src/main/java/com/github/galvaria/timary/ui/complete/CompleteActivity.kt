/*
 * Shows a completion screen whose title and description fade and slide in while the logo pulses,
 * and which then closes itself. onCreate passes the action and title from the launching intent to
 * the view model, then binds its title and description outputs to the layout binding. The type
 * output is delayed three seconds and then finishes the activity, first asking for a review when
 * the action is SIGN_UP or WRITE. All three subscriptions go to addDisposables, and back presses
 * do nothing, so this delayed finish is the screen's only exit.
 */
package com.github.galvaria.timary.ui.complete

import android.os.Bundle
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.github.galvaria.timary.R
import com.github.galvaria.timary.base.BaseActivity
import com.github.galvaria.timary.binding.LogoBinding
import com.github.galvaria.timary.ui.complete.viewmodel.CompleteViewModel
import com.github.galvaria.timary.util.AppHelper
import com.github.galvaria.timary.util.CompleteLauncher
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class CompleteActivity : BaseActivity<LogoBinding, CompleteViewModel>() {

    override fun getModelClass() = CompleteViewModel::class.java

    override fun getLayoutRes() = R.layout.activity_complete

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAnimations()
        // The intent must carry the action extra, because the non-null cast throws if it is
        // absent; a missing title becomes an empty string.
        viewModel.inputs.complete(intent.getSerializableExtra(CompleteLauncher.EXTRA_ACTION) as CompleteAction, intent.getStringExtra(CompleteLauncher.EXTRA_TITLE) ?: "")

        val subscriptionTitle = viewModel.outputs
                .title()
                .subscribe {
                    binding.setTitle(it)
                }

        val subscriptionDescription = viewModel.outputs
                .description()
                .subscribe {
                    // The description output carries a string resource id, which is resolved to
                    // text here before it reaches the binding.
                    binding.setSubtitle(getString(it))
                }

        // RxJava's delay emits on its computation scheduler by default, so observeOn brings the
        // emission back to the UI thread before finish and the review request run.
        val subscriptionType = viewModel.outputs
                .type()
                .delay(3, TimeUnit.SECONDS)
                .observeOn(schedulerProvider.ui())
                .subscribeBy(
                        onNext = {
                            if (it == CompleteAction.SIGN_UP || it == CompleteAction.WRITE) {
                                AppHelper.requestReview(this)
                            }
                            finish()
                        }
                )

        addDisposables(subscriptionTitle, subscriptionDescription, subscriptionType)
    }

    /**
     * The two text animations are staggered. The title runs from 600 ms to 900 ms, and the
     * description starts at 900 ms and ends at 1200 ms.
     */
    private fun setupAnimations() {
        val alphaTitle = AlphaAnimation(0f, 1f)
        val alphaDescription = AlphaAnimation(0f, 1f)
        // Moves the text from 50 pixels above its place down to its laid-out position while it
        // fades from transparent to opaque.
        val transTitle = TranslateAnimation(0f, 0f, -50f, 0f)
        val transDescription = TranslateAnimation(0f, 0f, -50f, 0f)
        // Passing true makes the set's own interpolator apply to both of its child animations. The
        // duration set on the set below applies to both children as well.
        val animationSetTitle = AnimationSet(true)
        animationSetTitle.addAnimation(alphaTitle)
        animationSetTitle.addAnimation(transTitle)
        animationSetTitle.startOffset = 600L
        animationSetTitle.duration = 300L
        val animationSetDescription = AnimationSet(true)
        animationSetDescription.addAnimation(alphaDescription)
        animationSetDescription.addAnimation(transDescription)
        animationSetDescription.startOffset = 900L
        animationSetDescription.duration = 300L

        findViewById<AppCompatTextView>(R.id.tv_title).apply {
            animation = animationSetTitle
        }
        findViewById<AppCompatTextView>(R.id.tv_description).apply {
            animation = animationSetDescription
        }
        animationSetTitle.start()
        animationSetDescription.start()

        val imageLogo = findViewById<AppCompatImageView>(R.id.iv_logo)
        imageLogo.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                // The check waits for a layout pass that gives the logo a non-zero size. The
                // listener is then removed, so the scale animation is set up only once even though
                // layout passes keep happening.
                if (imageLogo.measuredWidth > 0 && imageLogo.measuredHeight > 0) {
                    imageLogo.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // The logo shrinks to 80% around its centre over 1 s and grows back over 1 s,
                    // a 2 s cycle, repeated forever.
                    ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                        repeatCount = Animation.INFINITE
                        repeatMode = Animation.REVERSE
                        startOffset = 0
                        duration = 1000
                        interpolator = AccelerateDecelerateInterpolator()
                        imageLogo.animation = this
                    }

                    imageLogo.animation.start()
                }
            }
        })
    }

    /**
     * Not calling super keeps the activity open until the delayed finish in onCreate.
     */
    override fun onBackPressed() {
        // back press is ignored on this screen
    }
}
