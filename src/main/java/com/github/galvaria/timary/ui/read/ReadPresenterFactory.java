package com.github.galvaria.timary.ui.read;

import com.github.galvaria.timary.data.PageRepository;
import com.github.galvaria.timary.ui.read.viewmodel.ReadViewModel;
import com.github.galvaria.timary.util.TimaryParser;

/**
 * Each get() or provide() yields a new ReadPresenter built from one PageRepository and one
 * TimaryParser.
 */
public final class ReadPresenterFactory implements dagger.internal.Factory<ReadViewModel> {
    private final javax.inject.Provider<com.github.galvaria.timary.data.PageRepository> repositoryProvider;
    private final javax.inject.Provider<TimaryParser> navigatorProvider;

    public ReadPresenterFactory(javax.inject.Provider<PageRepository> repositoryProvider, javax.inject.Provider<TimaryParser> navigatorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public ReadViewModel get() {
        return newInstance(repositoryProvider, navigatorProvider);
    }

    public ReadViewModel provide() {
        return newInstance(repositoryProvider, navigatorProvider);
    }

    public static ReadPresenterFactory create(javax.inject.Provider<PageRepository> repositoryProvider, javax.inject.Provider<TimaryParser> navigatorProvider) {
        return new ReadPresenterFactory(repositoryProvider, navigatorProvider);
    }

    /**
     * The repository is fetched before the parser. A failure in either provider means no presenter
     * is created.
     */
    public static ReadViewModel newInstance(javax.inject.Provider<PageRepository> repositoryProvider, javax.inject.Provider<TimaryParser> navigatorProvider) {
        return new ReadViewModel(repositoryProvider.get(), navigatorProvider.get());
    }
}
