/*
 * Realm entity for a stored message that opens once its target timestamp passes.
 */
package com.github.galvaria.timary.model.realm

import android.text.format.DateUtils
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Capsule : RealmObject() {
    @PrimaryKey
    var id: Long = 0

    var content: String = ""

    var targetDate: Long = 0

    var writtenDate: Long = 0

    // days left until targetDate
    fun dDay(): Float = (targetDate - System.currentTimeMillis()).toFloat() / DateUtils.DAY_IN_MILLIS

    /**
     * For example, a target 36 hours ahead gives 1.5; zero or negative means opened.
     */
    fun isOpened(): Boolean = dDay() <= 0
}
