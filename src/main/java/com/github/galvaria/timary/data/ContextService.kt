/*
 * Turns two parallel resource arrays, names and day counts, into Store objects in array order.
 */
package com.github.galvaria.timary.data

import android.content.Context
import com.github.galvaria.timary.R
import com.github.galvaria.timary.ui.write.store.Store

/**
 * The keeping periods a capsule can be stored for, from resources. A store's id is its length in
 * days.
 */
class ContextService(private val context: Context) {

    fun loadStores(): List<Store> {
        val names = context.resources.getStringArray(R.array.store_names)
        val days = context.resources.getIntArray(R.array.store_days)
        // Pairs entries by index: a days entry of 7 gives Store(7, that name). If days is shorter
        // than names, this throws; extra days are ignored.
        return names.mapIndexed { index, name -> Store(days[index].toLong(), name) }
    }
}
