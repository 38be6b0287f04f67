package com.github.galvaria.timary.model.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Capsule : RealmObject() {
    @PrimaryKey
    var id: Long = 0

    var content: String = ""

    var targetDate: Long = 0

    var writtenDate: Long = 0

    // days left until targetDate (86400000 ms per day)
    fun dDay(): Float = (targetDate - System.currentTimeMillis()).toFloat() / 86400000

    /**
     * Opened from the moment targetDate is reached, and stays opened afterwards.
     */
    fun isOpened(): Boolean = dDay() <= 0
}
