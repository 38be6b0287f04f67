/*
 * Checks that WebViewActivity loads the URL from its "url" extra, and how it leaves. The back key
 * first steps back through the WebView's history and finishes only once no history is left. The
 * toolbar's up item finishes at once, even with history. Robolectric's shadow WebView records the
 * last loaded URL and counts goBack calls, while the test sets the canGoBack answer by hand.
 */
package com.github.galvaria.timary.ui.common

import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.github.galvaria.timary.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WebViewActivityTest {

    /**
     * Every test starts from the same URL, so lastLoadedUrl can be compared against a fixed
     * string.
     */
    private fun launch() = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java)
                    .putExtra("url", "https://example.org/notice")).setup().get()

    @Test
    fun loadsUrlAndBackWalksHistoryFirst() {
        val activity = launch()
        val webView = shadowOf(activity.findViewById<WebView>(R.id.webview)!!)
        assertEquals("https://example.org/notice", webView.lastLoadedUrl)

        // With history present, back must call goBack exactly once and leave the activity open.
        webView.setCanGoBack(true)
        activity.onBackPressed()
        assertEquals(1, webView.goBackInvocations)
        assertFalse(activity.isFinishing)

        webView.setCanGoBack(false)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun upClosesAtOnce() {
        val activity = launch()
        shadowOf(activity.findViewById<WebView>(R.id.webview)!!).setCanGoBack(true)

        // android.R.id.home is the up item; true means the activity handled it, and it must finish
        // even though canGoBack is true.
        assertTrue(activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home)))
        assertTrue(activity.isFinishing)
    }
}
