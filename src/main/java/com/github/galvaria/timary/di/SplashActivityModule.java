/*
 * Holds an AndroidInjector interface for SplashActivity, with a nested abstract Builder extending
 * AndroidInjector.Builder for that activity.
 */
package com.github.galvaria.timary.di;

import com.github.galvaria.timary.ui.splash.SplashActivity;

public abstract class SplashActivityModule {

    public interface SplashActivitySubcomponent extends dagger.android.AndroidInjector<SplashActivity> {
        abstract class Builder extends dagger.android.AndroidInjector.Builder<SplashActivity> {}
    }
}
