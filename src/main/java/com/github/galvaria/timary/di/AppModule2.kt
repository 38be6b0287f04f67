/*
 * Dagger module for the three data-layer objects. Each @Singleton provider runs at most once per
 * component, so every injection point there shares one instance of each. Context, CapsuleStore,
 * PreferenceStore and AppSettings are parameters and must be bound elsewhere in the same graph.
 */
package com.github.galvaria.timary.di

import android.content.Context
import com.github.galvaria.timary.data.ContextService
import com.github.galvaria.timary.data.EntryRepository
import com.github.galvaria.timary.data.PageRepository
import com.github.galvaria.timary.db.CapsuleStore
import com.github.galvaria.timary.db.PreferenceStore
import com.github.galvaria.timary.di2.AppSettings
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Repositories and services the view models are built from.
 */
@Module
class AppModule2 {

    @Singleton
    @Provides
    fun providePageRepository(capsuleStore: CapsuleStore): PageRepository {
        return PageRepository(capsuleStore)
    }

    @Singleton
    @Provides
    fun provideEntryRepository(context: Context, preferenceStore: PreferenceStore, appSettings: AppSettings): EntryRepository {
        return EntryRepository(context, preferenceStore, appSettings)
    }

    @Singleton
    @Provides
    fun provideContextService(context: Context): ContextService {
        return ContextService(context)
    }
}
