/*
 * Root module that pulls in the storage, view-model and screen modules. It adds singleton
 * providers for TimaryParser and the app Resources, both derived from an injected Context.
 */
package com.github.galvaria.timary.di

import android.content.Context
import android.content.res.Resources
import com.github.galvaria.timary.util.TimaryParser
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [StorageModule::class, AppModule2::class, MainViewModelModule::class, MainScreenProvider::class, WriteScreenProvider::class])
class AppModule {

    @Singleton
    @Provides
    fun provideTimaryParser(context: Context): TimaryParser {
        return TimaryParser(context)
    }

    @Singleton
    @Provides
    fun provideResources(context: Context): Resources {
        return context.resources
    }

}
