/*
 * Assigns the given SettingAdapter directly to the SettingFragment's settingAdapter field.
 */
package com.github.galvaria.timary.ui.main.interactor;

public final class MainStoreInjector {

    public static void injectSettingAdapter(SettingFragment obj, SettingAdapter settingAdapter) {
        obj.settingAdapter = settingAdapter;
    }
}
