package com.github.galvaria.timary.ui.complete;

public final class CompleteFactory implements dagger.internal.Factory<CompleteContract.CompleteViewModel> {
    /**
     * One shared factory instance holding no state; each get() or newInstance() constructs a new
     * CompleteViewModel.
     */
    private static final CompleteFactory instance = new CompleteFactory();

    @Override
    public CompleteContract.CompleteViewModel get() {
        return createInstance();
    }

    public CompleteContract.CompleteViewModel newInstance() {
        return createInstance();
    }

    public static CompleteFactory getInstance() { return instance; }

    public static CompleteContract.CompleteViewModel createInstance() {
        return new CompleteContract.CompleteViewModel();
    }
}
