package com.github.galvaria.timary.ui.main;

import com.github.galvaria.timary.di2.AppSettings;
import com.github.galvaria.timary.ui.main.viewmodel.MainViewModel;

/**
 * Each get() or provide() builds a new MainViewModel from a fresh repositoryProvider.get().
 * Whether AppSettings is shared depends on that provider.
 */
public final class MainPresenterFactory implements dagger.internal.Factory<MainViewModel> {
    private final javax.inject.Provider<com.github.galvaria.timary.di2.AppSettings> repositoryProvider;

    public MainPresenterFactory(javax.inject.Provider<AppSettings> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MainViewModel get() {
        return newInstance(repositoryProvider);
    }

    public MainViewModel provide() {
        return newInstance(repositoryProvider);
    }

    public static MainPresenterFactory create(javax.inject.Provider<AppSettings> repositoryProvider) {
        return new MainPresenterFactory(repositoryProvider);
    }

    /**
     * Static so callers can build a view model without a factory instance.
     */
    public static MainViewModel newInstance(javax.inject.Provider<AppSettings> repositoryProvider) {
        return new MainViewModel(repositoryProvider.get());
    }
}
