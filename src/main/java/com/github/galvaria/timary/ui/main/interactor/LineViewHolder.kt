/*
 * Holds an inflated line row for the adapter to recycle; bind reads no fields from its item.
 */
package com.github.galvaria.timary.ui.main.interactor

import androidx.recyclerview.widget.RecyclerView

import com.github.galvaria.timary.binding.SettingLineBinding

class LineViewHolder constructor(
    private val binding: SettingLineBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SettingItem.LineItem) {

    }
}
