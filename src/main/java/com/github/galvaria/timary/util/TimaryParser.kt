/*
 * Formats dates with a pattern from resources, in the default locale and time zone, and wraps them
 * in the screens' format strings. Each call builds a new SimpleDateFormat, so no formatter is
 * shared between threads. formatStore adds whole days to the current moment rather than to the
 * start of the day.
 */
package com.github.galvaria.timary.util

import android.content.Context
import com.github.galvaria.timary.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Turns capsule dates and store periods into the texts the screens show.
 */
class TimaryParser(private val context: Context) {

    fun getHeaderText(titleResId: Int): CharSequence = context.getText(titleResId)

    fun formatTargetDate(targetDate: Long): String = context.getString(R.string.format_target_date, formatDate(targetDate))

    fun formatArchivedTargetDate(targetDate: Long): String = context.getString(R.string.format_archived_target_date, formatDate(targetDate))

    fun formatWrittenDate(writtenDate: Long): String = context.getString(R.string.format_written_date, formatDate(writtenDate))

    /**
     * Whole days since the capsule was written.
     */
    fun formatElapsed(writtenDate: Long): String {
        // toDays truncates: 36 hours since writing gives 1, and that number also picks the plural
        // form.
        val days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - writtenDate).toInt()
        return context.resources.getQuantityString(R.plurals.format_elapsed_days, days, days)
    }

    fun formatDate(date: Long): String = SimpleDateFormat(context.getString(R.string.date_pattern), Locale.getDefault()).format(Date(date))

    /**
     * The period's name with the day a capsule stored now would open.
     */
    fun formatStore(name: String, id: Long): CharSequence =
            context.getString(R.string.format_store, name, formatDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(id)))
}
