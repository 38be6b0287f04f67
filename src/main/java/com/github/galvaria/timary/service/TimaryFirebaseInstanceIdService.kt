/*
 * On each token refresh, fetches the current Firebase instance token and only logs it through
 * Timber.
 */
package com.github.galvaria.timary.service

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import timber.log.Timber

class TimaryFirebaseInstanceIdService : FirebaseInstanceIdService() {
    override fun onTokenRefresh() {
        val refreshedToken = FirebaseInstanceId.getInstance().getToken()
        Timber.d("Refreshed token: $refreshedToken")
    }
}
