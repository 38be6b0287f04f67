/*
 * Callback from a store row with the clicked store and its position.
 */
package com.github.galvaria.timary.ui.write.store.listener

import com.github.galvaria.timary.ui.write.store.Store

interface StoreSelectionListener {
    fun onStoreSelected(store: Store, position: Int)
}
