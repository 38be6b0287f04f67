/*
 * Turns a list of SettingItem rows into switch, title, line and deep-line views inside a
 * RecyclerView. getItemViewType maps each item's class to a VIEW_TYPE_* code, onCreateViewHolder
 * inflates the matching binding and holder, and onBindViewHolder casts the item to the type that
 * holder expects. Taps and switch changes are forwarded to a SettingCallbacks object set from
 * outside. New lists arrive through submitList, and DiffUtil uses the callback below to decide
 * which rows changed.
 */
package com.github.galvaria.timary.ui.main.interactor

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.github.galvaria.timary.binding.SettingDeepLineBinding
import com.github.galvaria.timary.binding.SettingLineBinding
import com.github.galvaria.timary.binding.SettingSwitchBinding
import com.github.galvaria.timary.binding.SettingTitleBinding
import com.github.galvaria.timary.util.getLayoutInflater

class SettingAdapter : ListAdapter<SettingItem, RecyclerView.ViewHolder>(object: DiffUtil.ItemCallback<SettingItem>(){
    /**
     * Rows match when their viewType fields are equal; this field is set by whoever builds the
     * item, not by getItemViewType.
     */
    override fun areItemsTheSame(oldItem: SettingItem, newItem: SettingItem): Boolean {
        return oldItem.viewType == newItem.viewType
    }

    /**
     * Contents are judged by the same viewType field, so title, description and checked are not
     * compared here.
     */
    override fun areContentsTheSame(oldItem: SettingItem, newItem: SettingItem): Boolean {
        return oldItem.viewType == newItem.viewType
    }

}) {
    companion object{
        const val VIEW_TYPE_SWITCH = 100
        const val VIEW_TYPE_TITLE = 101
        const val VIEW_TYPE_LINE = 102
        const val VIEW_TYPE_DEEP_LINE = 103
    }


    // Null until setCallbacks runs; the safe calls below drop any events that happen before then.
    private var callbacks:SettingCallbacks? = null

    // Implemented by the host screen to receive row events, which carry no item or position.
    interface SettingCallbacks{
        fun onTitleClicked()
        fun onSwitchChanged(checked: Boolean)
    }

    fun setCallbacks(callbacks:SettingCallbacks) {
        this.callbacks = callbacks
    }


    // Listeners are attached once, when a holder is created, not on every bind. At event time they
    // look up the current item through adapterPosition, so a recycled holder reports the row it
    // shows now.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            VIEW_TYPE_SWITCH -> {
                val binding = SettingSwitchBinding.inflate(parent.getLayoutInflater(), parent, false)
                SwitchViewHolder(binding).also {
                    it.setCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
                        val item = getItem(it.adapterPosition)
                        // Only SwitchItemImpl rows forward the new checked state.
                        if (item is SettingItem.SwitchItem.SwitchItemImpl)
                            callbacks?.onSwitchChanged(isChecked)
                    })
                }
            }
            VIEW_TYPE_TITLE -> {
                val binding = SettingTitleBinding.inflate(parent.getLayoutInflater(), parent, false)
                TitleViewHolder(binding).also { holder ->
                    holder.setClickListener(View.OnClickListener {
                        val item = getItem(holder.adapterPosition)
                        // Only TitleItemImpl rows forward the click.
                        if (item is SettingItem.TitleItem.TitleItemImpl)
                            callbacks?.onTitleClicked()
                    })
                }
            }
            VIEW_TYPE_LINE -> {
                val binding =
                    SettingLineBinding.inflate(parent.getLayoutInflater(), parent, false)
                LineViewHolder(binding)
            }

            VIEW_TYPE_DEEP_LINE -> {
                val binding =
                    SettingDeepLineBinding.inflate(parent.getLayoutInflater(), parent, false)
                DeepLineViewHolder(binding)
            }
            else -> throw  IllegalArgumentException("is invalid view type")
        }

    }
    // The casts depend on getItemViewType and onCreateViewHolder agreeing; a LineViewHolder is
    // only created for a LineItem, so the cast holds.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is SwitchViewHolder){
            holder.bind(getItem(position) as SettingItem.SwitchItem)
        } else if(holder is TitleViewHolder){
            holder.bind(getItem(position) as SettingItem.TitleItem)
        } else if (holder is LineViewHolder){
            holder.bind(getItem(position) as SettingItem.LineItem)
        } else if (holder is DeepLineViewHolder){
            holder.bind(getItem(position) as SettingItem.DeepLineItem)
        }
    }

    // The when has no else branch because SettingItem is sealed and all four branches are covered;
    // for example, a LineItem gives 102.
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)){
            is SettingItem.SwitchItem -> {
                VIEW_TYPE_SWITCH
            }
            is SettingItem.TitleItem -> {
                VIEW_TYPE_TITLE
            }
            is SettingItem.LineItem -> {
                VIEW_TYPE_LINE
            }
            is SettingItem.DeepLineItem -> {
                VIEW_TYPE_DEEP_LINE
            }
        }
    }
}
