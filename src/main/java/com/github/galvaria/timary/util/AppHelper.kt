/*
 * A single helper. It builds a view intent for this package's store page from the activity's
 * package name and starts it from that activity.
 */
package com.github.galvaria.timary.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object AppHelper {

    /**
     * Opens the app's page in the store, where the user may leave a review. Nothing happens on a
     * device without a store.
     */
    fun requestReview(activity: Activity) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
