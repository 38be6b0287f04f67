/*
 * Wires up persistence. A private SharedPreferences file is wrapped by a singleton
 * PreferenceStore, and a Realm configuration is built for CapsuleStore. The configuration and
 * CapsuleStore are unscoped, so each injection builds new instances.
 */
package com.github.galvaria.timary.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.github.galvaria.timary.db.CapsuleMigration
import com.github.galvaria.timary.db.CapsuleStore
import com.github.galvaria.timary.db.PreferenceStore
import com.github.galvaria.timary.db.TimaryRealmScheme
import dagger.Module
import dagger.Provides
import io.realm.RealmConfiguration
import javax.inject.Singleton

@Module
class StorageModule {

    companion object {
        val SHARED_FILE_NAME = "timary.pref"
        /**
         * A file stored below this version makes Realm run CapsuleMigration. At 1, a file at
         * version 0 goes through the step-0 conversion once.
         */
        val REALM_SCHEMA_VERSION = 1L
        val REALM_NAME = "timary.realm"
    }

    @Singleton
    @Provides
    fun provideSharedPreferences(application: Application): SharedPreferences {
        return application.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE)
    }

    @Singleton
    @Provides
    fun providePreferenceStore(sharedPreferences: SharedPreferences): PreferenceStore {
        return PreferenceStore(sharedPreferences)
    }

    @Provides
    fun provideRealmConfiguration(): RealmConfiguration {
        return RealmConfiguration.Builder()
                .schemaVersion(REALM_SCHEMA_VERSION)
                .name(REALM_NAME)
                .modules(TimaryRealmScheme(), *arrayOfNulls(0))
                .migration(CapsuleMigration())
                .compactOnLaunch()
                .build()
    }


    @Provides
    fun provideCapsuleStore(realmConfiguration: RealmConfiguration): CapsuleStore {
        return CapsuleStore(realmConfiguration)
    }

}
