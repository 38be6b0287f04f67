/*
 * Starts the instance id service under Robolectric with a FirebaseApp configured in code, and
 * triggers a token refresh. It then checks that ShadowLog captured a line starting with the
 * refreshed-token prefix. Only that prefix is checked, not the token itself.
 */
package com.github.galvaria.timary.service

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TimaryFirebaseInstanceIdServiceTest {

    @Test
    fun tokenRefreshIsLogged() {
        // Placeholder project values in the formats Firebase checks; no Firebase project exists.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Context>(), FirebaseOptions.Builder()
                .setApplicationId("1:1:android:0")
                .setProjectId("placeholder")
                .setApiKey("A" + "0".repeat(38))
                .build())

        // initializeApp above has to run before the service is created and refreshed.
        Robolectric.buildService(TimaryFirebaseInstanceIdService::class.java).create().get().onTokenRefresh()

        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("Refreshed token: ") })
    }
}
