/*
 * RecyclerView adapter for the home list. getItemViewType picks a layout per item: a header, or an
 * opened or closed capsule according to isOpened. onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder fills it with the item and the shared TimaryParser. Whole lists
 * arrive through submitList, and the DiffUtil callback decides which rows are kept, moved or
 * rebound.
 */
package com.github.galvaria.timary.ui.main.presenter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.galvaria.timary.binding.CapsuleCloseBinding
import com.github.galvaria.timary.binding.CapsuleOpenBinding
import com.github.galvaria.timary.binding.HomeHeaderBinding
import com.github.galvaria.timary.ui.main.view.HomeItems
import com.github.galvaria.timary.ui.read.ReadActivity
import com.github.galvaria.timary.util.TimaryParser
import com.github.galvaria.timary.util.getLayoutInflater

/**
 * Home list: group headers, opened capsules (a click opens Read) and capsules not yet open.
 */
class ArchiveAdapter(private val timaryParser: TimaryParser) : ListAdapter<HomeItems, ArchiveAdapter.BindingHolder>(object : DiffUtil.ItemCallback<HomeItems>() {
    override fun areItemsTheSame(oldItem: HomeItems, newItem: HomeItems): Boolean = when {
        // A header and a capsule never match. For example, Header(home_header_today) against a
        // CapsuleItem with id 5 gives false.
        oldItem is HomeItems.Header && newItem is HomeItems.Header -> oldItem.titleResId == newItem.titleResId
        oldItem is HomeItems.CapsuleItem && newItem is HomeItems.CapsuleItem -> oldItem.capsule.id == newItem.capsule.id
        else -> false
    }

    // A stored capsule is never edited, so the same item has the same contents.
    override fun areContentsTheSame(oldItem: HomeItems, newItem: HomeItems): Boolean = areItemsTheSame(oldItem, newItem)
}) {
    companion object {
        /**
         * These only need to differ from one another and agree between getItemViewType and
         * onCreateViewHolder.
         */
        const val VIEW_TYPE_HEADER = 200
        const val VIEW_TYPE_OPEN = 201
        const val VIEW_TYPE_CLOSE = 202
    }

    // One holder type serves all three layouts; onBindViewHolder tells them apart by the class of
    // the binding.
    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        /**
         * Rows are inflated without attaching them to the parent, since RecyclerView attaches them
         * itself. Any view type other than the three constants throws IllegalArgumentException.
         */
        return when (viewType) {
            VIEW_TYPE_HEADER -> BindingHolder(HomeHeaderBinding.inflate(parent.getLayoutInflater(), parent, false))
            VIEW_TYPE_OPEN -> BindingHolder(CapsuleOpenBinding.inflate(parent.getLayoutInflater(), parent, false))
            VIEW_TYPE_CLOSE -> BindingHolder(CapsuleCloseBinding.inflate(parent.getLayoutInflater(), parent, false))
            else -> throw IllegalArgumentException("is invalid view type")
        }
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val item = getItem(position)
        when (val binding = holder.binding) {
            is HomeHeaderBinding -> {
                // The casts hold because the view type, and so the binding, was chosen from the
                // same item's class in getItemViewType.
                binding.setHeaderItem(item as HomeItems.Header)
                binding.setHeaderFormatter(timaryParser)
            }
            is CapsuleOpenBinding -> {
                val capsule = (item as HomeItems.CapsuleItem).capsule
                binding.setCapsule(capsule)
                binding.setFormatter(timaryParser)
                // The listener captures this row's capsule and is set again on every bind, so a
                // reused holder opens the capsule it now shows.
                binding.setClickListener(View.OnClickListener {
                    it.context.startActivity(Intent(it.context, ReadActivity::class.java)
                        .putExtra(ReadActivity.EXTRA_CAPSULE_ID, capsule.id))
                })
            }
            // A capsule not yet open opens nothing.
            is CapsuleCloseBinding -> {
                binding.setCapsule((item as HomeItems.CapsuleItem).capsule)
                binding.setFormatter(timaryParser)
            }
        }
        // Applies the bound values now rather than on the next frame, so the row is measured with
        // its new contents.
        holder.binding.executePendingBindings()
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a CapsuleItem whose capsule reports isOpened() true maps to 201, and one
        // not yet opened maps to 202.
        return when (val item = getItem(position)) {
            is HomeItems.Header -> VIEW_TYPE_HEADER
            is HomeItems.CapsuleItem -> if (item.capsule.isOpened()) VIEW_TYPE_OPEN else VIEW_TYPE_CLOSE
        }
    }
}
