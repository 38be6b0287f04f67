/*
 * Stores and reads boolean flags by key in the injected SharedPreferences. Writes use apply, so
 * they are saved asynchronously.
 */
package com.github.galvaria.timary.db

import android.content.SharedPreferences

class PreferenceStore(private val sharedPreferences: SharedPreferences) {

    fun putFlag(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun getFlag(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

}
