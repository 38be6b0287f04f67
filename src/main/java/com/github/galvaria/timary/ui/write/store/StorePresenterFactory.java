package com.github.galvaria.timary.ui.write.store;

import com.github.galvaria.timary.data.ContextService;
import com.github.galvaria.timary.data.PageRepository;
import com.github.galvaria.timary.ui.write.store.viewmodel.StoreViewModel;

/**
 * repositoryProvider supplies ContextService and settingsProvider supplies PageRepository. They
 * reach the StorePresenter constructor in that order.
 */
public final class StorePresenterFactory implements dagger.internal.Factory<StoreViewModel> {
    private final javax.inject.Provider<com.github.galvaria.timary.data.ContextService> repositoryProvider;
    private final javax.inject.Provider<com.github.galvaria.timary.data.PageRepository> settingsProvider;

    public StorePresenterFactory(javax.inject.Provider<ContextService> repositoryProvider, javax.inject.Provider<PageRepository> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public StoreViewModel get() {
        return newInstance(repositoryProvider, settingsProvider);
    }

    public StoreViewModel provide() {
        return newInstance(repositoryProvider, settingsProvider);
    }

    public static StorePresenterFactory create(javax.inject.Provider<ContextService> repositoryProvider, javax.inject.Provider<PageRepository> settingsProvider) {
        return new StorePresenterFactory(repositoryProvider, settingsProvider);
    }

    /**
     * Both providers are read on every call, so each StorePresenter gets whatever instances they
     * hand out at that moment.
     */
    public static StoreViewModel newInstance(javax.inject.Provider<ContextService> repositoryProvider, javax.inject.Provider<PageRepository> settingsProvider) {
        return new StoreViewModel(repositoryProvider.get(), settingsProvider.get());
    }
}
