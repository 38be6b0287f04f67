/*
 * Supplies MainDetailViewModel instances from three providers kept since construction: the entry
 * repository, the app settings and the preference store. get() and provide() give the same result,
 * since both pass the stored providers to the static newInstance(). That method can also be called
 * without a factory object, and create() only wraps the constructor. The factory holds no other
 * state, so calls can repeat freely.
 */
package com.github.galvaria.timary.ui.main.interactor;

import com.github.galvaria.timary.data.EntryRepository;
import com.github.galvaria.timary.db.PreferenceStore;
import com.github.galvaria.timary.di2.AppSettings;
import com.github.galvaria.timary.ui.main.interactor.viewmodel.MainDetailViewModel;

/**
 * Builds a new MainDetailViewModel per get() or provide(), pulling EntryRepository, AppSettings and
 * PreferenceStore afresh each time.
 */
public final class MainStoreFactory implements dagger.internal.Factory<MainDetailViewModel> {
    /**
     * These are kept as providers rather than values, so nothing is resolved until a view model is
     * requested.
     */
    private final javax.inject.Provider<com.github.galvaria.timary.data.EntryRepository> repositoryProvider;
    private final javax.inject.Provider<com.github.galvaria.timary.di2.AppSettings> settingsProvider;
    private final javax.inject.Provider<com.github.galvaria.timary.db.PreferenceStore> preferenceStoreProvider;

    /**
     * Only stores the providers and calls none of them, so a provider cannot make construction
     * fail.
     */
    public MainStoreFactory(javax.inject.Provider<EntryRepository> repositoryProvider,
                            javax.inject.Provider<AppSettings> settingsProvider,
                            javax.inject.Provider<PreferenceStore> preferenceStoreProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public MainDetailViewModel get() {
        // Takes the same path as provide(), passing the stored providers on unchanged.
        return newInstance(repositoryProvider, settingsProvider, preferenceStoreProvider);
    }

    public MainDetailViewModel provide() {
        return newInstance(repositoryProvider, settingsProvider, preferenceStoreProvider);
    }

    /**
     * A static shortcut that matches calling the constructor with the same three providers.
     */
    public static MainStoreFactory create(javax.inject.Provider<EntryRepository> repositoryProvider,
                                          javax.inject.Provider<AppSettings> settingsProvider,
                                          javax.inject.Provider<PreferenceStore> preferenceStoreProvider) {
        return new MainStoreFactory(repositoryProvider, settingsProvider, preferenceStoreProvider);
    }

    /**
     * Providers are asked left to right, once each. If one throws, the later ones are never asked
     * and no view model is built.
     */
    public static MainDetailViewModel newInstance(javax.inject.Provider<EntryRepository> repositoryProvider,
                                        javax.inject.Provider<AppSettings> settingsProvider,
                                        javax.inject.Provider<PreferenceStore> preferenceStoreProvider) {
        return new MainDetailViewModel(repositoryProvider.get(), settingsProvider.get(), preferenceStoreProvider.get());
    }
}
