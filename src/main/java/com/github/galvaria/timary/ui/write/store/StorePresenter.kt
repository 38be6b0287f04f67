/*
 * Binds each Store with its position and the current listener into a data-bound row. setStores
 * replaces the whole list and redraws every row. The listener is read at bind time, so rows bound
 * before it is set carry null.
 */
package com.github.galvaria.timary.ui.write.store

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.galvaria.timary.binding.StoreBinding
import com.github.galvaria.timary.ui.write.store.listener.StoreSelectionListener
import com.github.galvaria.timary.util.getLayoutInflater

/**
 * The keeping periods as checkable rows; a click goes to selectionListener.
 */
class StorePresenter : RecyclerView.Adapter<StorePresenter.StoreViewHolder>() {

    var selectionListener: StoreSelectionListener? = null

    private var stores: List<Store> = emptyList()

    fun setStores(stores: List<Store>) {
        this.stores = stores
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            StoreViewHolder(StoreBinding.inflate(parent.getLayoutInflater(), parent, false))

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        holder.binding.setStore(stores[position])
        holder.binding.setStorePosition(position)
        holder.binding.setStoreSelection(selectionListener)
        // Applies the bindings now instead of on the next frame, so a recycled row never shows the
        // previous store.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = stores.size

    class StoreViewHolder(val binding: StoreBinding) : RecyclerView.ViewHolder(binding.root)
}
