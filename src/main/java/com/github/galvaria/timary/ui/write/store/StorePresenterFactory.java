/*
 * Builds StoreViewModel objects for injection from a ContextService provider and a PageRepository
 * provider, both stored at construction. get() and provide() both defer to the static
 * newInstance(), and create() wraps the constructor. On every path the providers are resolved only
 * when a view model is requested.
 */
package com.github.galvaria.timary.ui.write.store;

import com.github.galvaria.timary.data.ContextService;
import com.github.galvaria.timary.data.PageRepository;
import com.github.galvaria.timary.ui.write.store.viewmodel.StoreViewModel;

/**
 * The ContextService and PageRepository providers reach the StoreViewModel constructor in that
 * order.
 */
public final class StorePresenterFactory implements dagger.internal.Factory<StoreViewModel> {
    private final javax.inject.Provider<com.github.galvaria.timary.data.ContextService> contextServiceProvider;
    private final javax.inject.Provider<com.github.galvaria.timary.data.PageRepository> pageRepositoryProvider;

    /**
     * Only stores the providers and calls neither of them until a view model is built.
     */
    public StorePresenterFactory(javax.inject.Provider<ContextService> contextServiceProvider, javax.inject.Provider<PageRepository> pageRepositoryProvider) {
        this.contextServiceProvider = contextServiceProvider;
        this.pageRepositoryProvider = pageRepositoryProvider;
    }

    @Override
    public StoreViewModel get() {
        return newInstance(contextServiceProvider, pageRepositoryProvider);
    }

    public StoreViewModel provide() {
        return newInstance(contextServiceProvider, pageRepositoryProvider);
    }

    /**
     * Gives the same result as calling the constructor directly.
     */
    public static StorePresenterFactory create(javax.inject.Provider<ContextService> contextServiceProvider, javax.inject.Provider<PageRepository> pageRepositoryProvider) {
        return new StorePresenterFactory(contextServiceProvider, pageRepositoryProvider);
    }

    /**
     * Both providers are read on every call, so each StoreViewModel gets whatever instances they
     * hand out at that moment.
     */
    public static StoreViewModel newInstance(javax.inject.Provider<ContextService> contextServiceProvider, javax.inject.Provider<PageRepository> pageRepositoryProvider) {
        // The ContextService provider is called before the PageRepository provider. If the first
        // one throws, the second is never asked and no view model is built.
        return new StoreViewModel(contextServiceProvider.get(), pageRepositoryProvider.get());
    }
}
