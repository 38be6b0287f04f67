/*
 * Supplies an unscoped StorePresenter, so each injection point receives its own new instance.
 */
package com.github.galvaria.timary.di

import com.github.galvaria.timary.ui.write.store.StorePresenter
import dagger.Module
import dagger.Provides

@Module
class WriteScreenProvider {

    @Provides
    fun provideStorePresenter(): StorePresenter {
        return StorePresenter()
    }
}
