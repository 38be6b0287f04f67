package com.github.galvaria.timary.ui.read;

import com.github.galvaria.timary.data.PageRepository;
import com.github.galvaria.timary.ui.read.viewmodel.ReadViewModel;
import com.github.galvaria.timary.util.TimaryParser;

/**
 * Each get() or provide() yields a new ReadViewModel built from one PageRepository and one
 * TimaryParser.
 */
public final class ReadPresenterFactory implements dagger.internal.Factory<ReadViewModel> {
    private final javax.inject.Provider<com.github.galvaria.timary.data.PageRepository> repositoryProvider;
    private final javax.inject.Provider<TimaryParser> timaryParserProvider;

    public ReadPresenterFactory(javax.inject.Provider<PageRepository> repositoryProvider, javax.inject.Provider<TimaryParser> timaryParserProvider) {
        this.repositoryProvider = repositoryProvider;
        this.timaryParserProvider = timaryParserProvider;
    }

    @Override
    public ReadViewModel get() {
        return newInstance(repositoryProvider, timaryParserProvider);
    }

    public ReadViewModel provide() {
        return newInstance(repositoryProvider, timaryParserProvider);
    }

    public static ReadPresenterFactory create(javax.inject.Provider<PageRepository> repositoryProvider, javax.inject.Provider<TimaryParser> timaryParserProvider) {
        return new ReadPresenterFactory(repositoryProvider, timaryParserProvider);
    }

    /**
     * The repository is fetched before the parser. A failure in either provider means no view model
     * is created.
     */
    public static ReadViewModel newInstance(javax.inject.Provider<PageRepository> repositoryProvider, javax.inject.Provider<TimaryParser> timaryParserProvider) {
        return new ReadViewModel(repositoryProvider.get(), timaryParserProvider.get());
    }
}
