/*
 * Binds a SwitchItem into the switch row layout. The adapter sets the checked-change listener
 * once, when the holder is created, and it then fires for any item bound later.
 */
package com.github.galvaria.timary.ui.main.interactor

import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.github.galvaria.timary.binding.SettingSwitchBinding

class SwitchViewHolder constructor(
    private val binding: SettingSwitchBinding
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: SettingItem.SwitchItem) {
        binding.setSwitchItem(item)
    }

    fun setCheckedChangeListener(checkedChangeListener: CompoundButton.OnCheckedChangeListener) {
        binding.setCheckedListener(checkedChangeListener)
    }
}
