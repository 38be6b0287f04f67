package com.github.galvaria.timary.service

import b.a.a_2
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService

class TimaryFirebaseInstanceIdService : FirebaseInstanceIdService() {
    override fun onTokenRefresh() {
        val refreshedToken = FirebaseInstanceId.getInstance().d()
        // The refreshed token is only logged here, not stored or sent.
        a_2.a("Refreshed token: $refreshedToken")
    }
}
