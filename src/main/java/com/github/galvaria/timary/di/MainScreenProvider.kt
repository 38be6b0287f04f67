/*
 * Supplies an unscoped SettingAdapter, so each injection point receives a fresh instance.
 */
package com.github.galvaria.timary.di

import com.github.galvaria.timary.ui.main.interactor.SettingAdapter
import dagger.Module
import dagger.Provides

@Module
class MainScreenProvider {

    @Provides
    fun provideSettingAdapter(): SettingAdapter {
        return SettingAdapter()
    }
}
