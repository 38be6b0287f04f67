package com.github.galvaria.timary.ui.write.store

import com.github.galvaria.timary.model.common.SelectableItem

/**
 * A keeping period: id is its length in days, name the text shown for it.
 */
class Store(val id: Long, val name: String) : SelectableItem()
