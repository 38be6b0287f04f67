/*
 * Produces MainViewModel instances for injection from an AppSettings provider held since
 * construction. get() and provide() both delegate to the static newInstance(), and create() is a
 * static shortcut for the constructor.
 */
package com.github.galvaria.timary.ui.main;

import com.github.galvaria.timary.di2.AppSettings;
import com.github.galvaria.timary.ui.main.viewmodel.MainViewModel;

/**
 * Each get() or provide() builds a new MainViewModel from a fresh appSettingsProvider.get().
 * Whether AppSettings is shared depends on that provider.
 */
public final class MainPresenterFactory implements dagger.internal.Factory<MainViewModel> {
    private final javax.inject.Provider<com.github.galvaria.timary.di2.AppSettings> appSettingsProvider;

    public MainPresenterFactory(javax.inject.Provider<AppSettings> appSettingsProvider) {
        this.appSettingsProvider = appSettingsProvider;
    }

    @Override
    public MainViewModel get() {
        return newInstance(appSettingsProvider);
    }

    public MainViewModel provide() {
        return newInstance(appSettingsProvider);
    }

    public static MainPresenterFactory create(javax.inject.Provider<AppSettings> appSettingsProvider) {
        return new MainPresenterFactory(appSettingsProvider);
    }

    public static MainViewModel newInstance(javax.inject.Provider<AppSettings> appSettingsProvider) {
        // The provider is read here, not in the constructor, so settings are resolved only when a
        // view model is requested.
        return new MainViewModel(appSettingsProvider.get());
    }
}
