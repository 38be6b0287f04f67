/*
 * Dagger-style factory for AppSettings that holds only a Resources provider. get and provide both
 * go through newInstance, so every call builds a new AppSettings with nothing cached here. Any
 * single-instance behaviour comes from whatever wraps this factory.
 */
package com.github.galvaria.timary.di2;

import android.content.res.Resources;

public final class AppSettingsFactory implements dagger.internal.Factory<AppSettings> {
    private final javax.inject.Provider<Resources> resourcesProvider;

    public AppSettingsFactory(javax.inject.Provider<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public AppSettings get() {
        return newInstance(resourcesProvider);
    }

    public AppSettings provide() {
        return newInstance(resourcesProvider);
    }

    public static AppSettingsFactory create(javax.inject.Provider<Resources> resourcesProvider) {
        return new AppSettingsFactory(resourcesProvider);
    }

    /**
     * Reads resourcesProvider once per call and wraps the Resources it returns.
     */
    public static AppSettings newInstance(javax.inject.Provider<Resources> resourcesProvider) {
        return new AppSettings(resourcesProvider.get());
    }
}
