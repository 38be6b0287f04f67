/*
 * Settings data for the setting tab. The notification flag is read and written through
 * PreferenceStore under one key, and settingItems builds the fixed row list, with the switch
 * showing the flag stored at the time of the call.
 */
package com.github.galvaria.timary.data

import android.content.Context
import com.github.galvaria.timary.R
import com.github.galvaria.timary.db.PreferenceStore
import com.github.galvaria.timary.di2.AppSettings
import com.github.galvaria.timary.ui.main.interactor.SettingAdapter
import com.github.galvaria.timary.ui.main.interactor.SettingItem

/**
 * The setting rows and the notification flag they show.
 */
class EntryRepository(
        private val context: Context,
        private val preferenceStore: PreferenceStore,
        private val appSettings: AppSettings
) {
    companion object {
        /**
         * Read under the same key by TimaryFirebaseMessagingService.
         */
        const val KEY_NOTIFICATION = "setting_notification"
    }

    /**
     * Notifications count as on until the switch is first turned.
     */
    fun isNotificationEnabled(): Boolean = preferenceStore.getFlag(KEY_NOTIFICATION, true)

    fun setNotificationEnabled(enabled: Boolean) = preferenceStore.putFlag(KEY_NOTIFICATION, enabled)

    /**
     * Rows in order: the notification switch, a DeepLineItem, the license title and a LineItem.
     * The list is rebuilt on every call, so it always reflects the stored flag.
     */
    fun settingItems(): List<SettingItem> = listOf(
            SettingItem.SwitchItem.SwitchItemImpl(SettingAdapter.VIEW_TYPE_SWITCH,
                    context.getString(R.string.setting_notification_title),
                    context.getString(R.string.setting_notification_description),
                    isNotificationEnabled()),
            SettingItem.DeepLineItem(SettingAdapter.VIEW_TYPE_DEEP_LINE),
            SettingItem.TitleItem.TitleItemImpl(SettingAdapter.VIEW_TYPE_TITLE, context.getString(R.string.setting_license_title)),
            SettingItem.LineItem()
    )
}
