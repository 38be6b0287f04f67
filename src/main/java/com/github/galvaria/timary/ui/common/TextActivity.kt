/*
 * Shows a title and a body of text passed in the launching intent under the "text_title" and
 * "text_content" extras. The toolbar's up arrow behaves like the back button.
 */
package com.github.galvaria.timary.ui.common

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.github.galvaria.timary.R

class TextActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text)

        // Either extra may be absent, giving null.
        val title = intent.getStringExtra("text_title")
        val text = intent.getStringExtra("text_content")

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(title)
        findViewById<TextView>(R.id.tv_content).text = text
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                // Delegating to onBackPressed gives the up arrow the same result as the system
                // back key, returning to whatever screen started this one.
                this.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
