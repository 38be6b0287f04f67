/*
 * Binds a TitleItem into the title row layout. The adapter installs the click listener once, when
 * the holder is created, and it then serves every item bound later.
 */
package com.github.galvaria.timary.ui.main.interactor

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.github.galvaria.timary.binding.SettingTitleBinding

class TitleViewHolder constructor(private val binding: SettingTitleBinding) :
    RecyclerView.ViewHolder(
        binding.root
    ) {
    fun bind(item: SettingItem.TitleItem) {
        binding.setTitleItem(item)
    }


    fun setClickListener(clickListener: View.OnClickListener) {
        binding.setClickListener(clickListener)
    }
}
