/*
 * Starts CompleteActivity with the action and title as extras under the keys below, which the
 * receiving screen has to read back under the same names.
 */
package com.github.galvaria.timary.util

import android.app.Activity
import android.content.Intent
import com.github.galvaria.timary.ui.complete.CompleteAction
import com.github.galvaria.timary.ui.complete.CompleteActivity

object CompleteLauncher {

    const val EXTRA_ACTION = "complete_action"
    const val EXTRA_TITLE = "complete_title"

    fun start(activity: Activity, action: CompleteAction, title: String) {
        activity.startActivity(Intent(activity, CompleteActivity::class.java)
                .putExtra(EXTRA_ACTION, action)
                .putExtra(EXTRA_TITLE, title))
    }
}
