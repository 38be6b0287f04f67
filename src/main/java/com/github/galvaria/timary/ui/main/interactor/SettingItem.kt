/*
 * Models the kinds of settings rows. Each row keeps a viewType field that the adapter's diff
 * compares; LineItem always sets it to 0, and the other rows take it from their caller.
 */
package com.github.galvaria.timary.ui.main.interactor

sealed class SettingItem(val viewType: Int){
    /**
     * checked is mutable, so the bound item holds the switch state.
     */
    sealed class SwitchItem(viewType: Int, val title: String, val description: String, var checked: Boolean) : SettingItem(viewType){
        class SwitchItemImpl(viewType: Int, title: String, description: String, checked:Boolean) : SwitchItem(viewType, title, description, checked)
    }
    sealed class TitleItem(viewType: Int, val title: String) : SettingItem(viewType){
        class TitleItemImpl(viewType: Int, title: String) : TitleItem(viewType, title)
    }
    class LineItem() : SettingItem(0)
    class DeepLineItem(viewType: Int) : SettingItem(viewType)
}
