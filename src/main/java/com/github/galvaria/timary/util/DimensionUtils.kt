/*
 * Converts dp to pixels, rounding to nearest; null context yields 0.
 */
package com.github.galvaria.timary.util

import android.content.Context

fun dpToPx(context: Context?, dp: Float): Int = context?.let {
    (dp * it.resources.displayMetrics.density + 0.5f).toInt()
} ?: 0
