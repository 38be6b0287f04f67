/*
 * Opens TextActivity with a title and body taken from string resources, passed under the
 * text_title and text_content extra keys.
 */
package com.github.galvaria.timary.util

import android.content.Context
import android.content.Intent
import com.github.galvaria.timary.R
import com.github.galvaria.timary.ui.common.TextActivity

object Navigator {

    /**
     * The setting screen's title row opens the open source licence notice.
     */
    fun navigateFromSetting(context: Context) {
        context.startActivity(Intent(context, TextActivity::class.java)
                .putExtra("text_title", context.getString(R.string.setting_license_title))
                .putExtra("text_content", context.getString(R.string.setting_license_content)))
    }
}
