/*
 * Holds an inflated deep-line row so the adapter can recycle it; bind reads no fields from its
 * item.
 */
package com.github.galvaria.timary.ui.main.interactor

import androidx.recyclerview.widget.RecyclerView

import com.github.galvaria.timary.binding.SettingDeepLineBinding

class DeepLineViewHolder constructor(
    private val binding: SettingDeepLineBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SettingItem.DeepLineItem) {}
}
