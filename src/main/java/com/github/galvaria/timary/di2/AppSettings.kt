/*
 * Debug-level Timber logs for the delete flow (clicked, confirmed, cancelled); they appear only
 * while a Timber tree is planted.
 */
package com.github.galvaria.timary.di2

import android.content.res.Resources
import timber.log.Timber

/**
 * App-wide logger handed to every screen as timaryLogger.
 */
class AppSettings(private val resources: Resources) {

    fun logDeleteClick() = Timber.d("delete clicked")

    fun logDeleteConfirm() = Timber.d("delete confirmed")

    fun logDeleteCancel() = Timber.d("delete cancelled")
}
