/*
 * Loads the page given by the "url" extra in a WebView, with a progress bar that tracks loading.
 * Back steps through the WebView's own history before leaving, while the toolbar's up arrow closes
 * the screen at once. The webview field is assigned in onCreate, which must run before
 * onBackPressed uses it.
 */
package com.github.galvaria.timary.ui.common

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.github.galvaria.timary.R

class WebViewActivity : AppCompatActivity() {
    private lateinit var webview: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        webview = findViewById(R.id.webview)
        val progressbar = findViewById<ProgressBar>(R.id.progressbar)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        val url = intent.getStringExtra("url")

        // With a WebViewClient set, link taps load inside this WebView instead of being handed off
        // to an external browser.
        webview.webViewClient = WebViewClient()

        webview.webChromeClient = object : WebChromeClient() {
            // newProgress runs from 0 to 100, which matches ProgressBar's default max.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressbar.progress = newProgress
            }
        }

        webview.loadUrl(url)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                // Up finishes immediately, skipping any WebView history, unlike the back key.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Each back press pops one history entry; the activity finishes only once no earlier page
        // remains.
        if (webview.canGoBack()) webview.goBack()
        else finish()
    }
}
