package com.github.galvaria.timary.ui.main.view;

import android.content.res.Resources;
import com.github.galvaria.timary.data.PageRepository;
import com.github.galvaria.timary.di2.AppSettings;
import com.github.galvaria.timary.ui.main.view.viewmodel.MainFragmentViewModel;

/**
 * Every get() or provide() builds a new MainFragmentViewModel, and the three providers are read again on
 * each call.
 */
public final class MainViewFactory implements dagger.internal.Factory<MainFragmentViewModel> {
    private final javax.inject.Provider<com.github.galvaria.timary.data.PageRepository> repositoryProvider;
    private final javax.inject.Provider<com.github.galvaria.timary.di2.AppSettings> settingsProvider;
    private final javax.inject.Provider<Resources> resourcesProvider;

    public MainViewFactory(javax.inject.Provider<PageRepository> repositoryProvider, javax.inject.Provider<AppSettings> settingsProvider, javax.inject.Provider<Resources> resourcesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public MainFragmentViewModel get() {
        return newInstance(repositoryProvider, settingsProvider, resourcesProvider);
    }

    public MainFragmentViewModel provide() {
        return newInstance(repositoryProvider, settingsProvider, resourcesProvider);
    }

    public static MainViewFactory create(javax.inject.Provider<PageRepository> repositoryProvider, javax.inject.Provider<AppSettings> settingsProvider, javax.inject.Provider<Resources> resourcesProvider) {
        return new MainViewFactory(repositoryProvider, settingsProvider, resourcesProvider);
    }

    /**
     * Providers are asked in this order, once each per call: repository, settings, then Resources.
     * An exception from one stops the later ones, and no view model is built.
     */
    public static MainFragmentViewModel newInstance(javax.inject.Provider<PageRepository> repositoryProvider, javax.inject.Provider<AppSettings> settingsProvider, javax.inject.Provider<Resources> resourcesProvider) {
        return new MainFragmentViewModel(repositoryProvider.get(), settingsProvider.get(), resourcesProvider.get());
    }
}
