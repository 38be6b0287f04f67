package com.github.galvaria.timary.ui.main.presenter;

import com.github.galvaria.timary.data.PageRepository;
import com.github.galvaria.timary.di2.AppSettings;
import com.github.galvaria.timary.ui.main.presenter.viewmodel.MainAdapterViewModel;

/**
 * Builds a new MainAdapterViewModel on every get() or provide(), asking both providers again each time.
 */
public final class MainInteractorFactory implements dagger.internal.Factory<MainAdapterViewModel> {
    private final javax.inject.Provider<com.github.galvaria.timary.data.PageRepository> repositoryProvider;
    private final javax.inject.Provider<com.github.galvaria.timary.di2.AppSettings> settingsProvider;

    public MainInteractorFactory(javax.inject.Provider<PageRepository> repositoryProvider, javax.inject.Provider<AppSettings> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public MainAdapterViewModel get() {
        return newInstance(repositoryProvider, settingsProvider);
    }

    public MainAdapterViewModel provide() {
        return newInstance(repositoryProvider, settingsProvider);
    }

    public static MainInteractorFactory create(javax.inject.Provider<PageRepository> repositoryProvider,
                                               javax.inject.Provider<AppSettings> settingsProvider) {
        return new MainInteractorFactory(repositoryProvider, settingsProvider);
    }

    /**
     * Each provider is asked once per call, the repository before the settings. If the first
     * throws, the second is never asked and no view model is built.
     */
    public static MainAdapterViewModel newInstance(javax.inject.Provider<PageRepository> repositoryProvider,
                                             javax.inject.Provider<AppSettings> settingsProvider) {
        return new MainAdapterViewModel(repositoryProvider.get(), settingsProvider.get());
    }
}
