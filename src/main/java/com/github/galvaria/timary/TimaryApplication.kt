/*
 * Application entry point: sets up Realm and Timber debug logging before super.onCreate runs the
 * Dagger injection, then supplies the component built with this application as the injector.
 */
package com.github.galvaria.timary

import com.github.galvaria.timary.di.AppComponentImpl
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import io.realm.Realm
import timber.log.Timber

class TimaryApplication : DaggerApplication() {

    override fun onCreate() {
        Realm.init(this)
        Timber.plant(Timber.DebugTree())
        super.onCreate()
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return AppComponentImpl.create().application(this).build()
    }
}
