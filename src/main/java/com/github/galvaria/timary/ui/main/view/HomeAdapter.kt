/*
 * RecyclerView adapter for a flat list of capsules in one layout. Each bind sets the capsule, the
 * shared TimaryParser and a click listener that starts ReadActivity with the capsule's id as an
 * extra. New lists arrive through submitList, and rows are matched by capsule id.
 */
package com.github.galvaria.timary.ui.main.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.galvaria.timary.binding.CapsuleArchiveBinding
import com.github.galvaria.timary.model.realm.Capsule
import com.github.galvaria.timary.ui.read.ReadActivity
import com.github.galvaria.timary.util.TimaryParser
import com.github.galvaria.timary.util.getLayoutInflater

/**
 * Archive list: one row per stored capsule; a click opens Read for it.
 */
class HomeAdapter(private val timaryParser: TimaryParser) : ListAdapter<Capsule, HomeAdapter.CapsuleViewHolder>(object : DiffUtil.ItemCallback<Capsule>() {
    /**
     * Matching by id lets a reordered list move existing rows instead of replacing them.
     */
    override fun areItemsTheSame(oldItem: Capsule, newItem: Capsule): Boolean = oldItem.id == newItem.id

    // A stored capsule is never edited, so the same id has the same contents.
    override fun areContentsTheSame(oldItem: Capsule, newItem: Capsule): Boolean = oldItem.id == newItem.id
}) {

    class CapsuleViewHolder(val binding: CapsuleArchiveBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CapsuleViewHolder =
        CapsuleViewHolder(CapsuleArchiveBinding.inflate(parent.getLayoutInflater(), parent, false))

    override fun onBindViewHolder(holder: CapsuleViewHolder, position: Int) {
        val capsule = getItem(position)
        holder.binding.setCapsule(capsule)
        holder.binding.setFormatter(timaryParser)
        /**
         * Set on every bind, so a recycled holder opens the capsule it now shows.
         */
        holder.binding.setClickListener(View.OnClickListener {
            it.context.startActivity(Intent(it.context, ReadActivity::class.java)
                .putExtra(ReadActivity.EXTRA_CAPSULE_ID, capsule.id))
        })
        /**
         * Applies the bindings at once, so the row is measured with the new capsule.
         */
        holder.binding.executePendingBindings()
    }
}
