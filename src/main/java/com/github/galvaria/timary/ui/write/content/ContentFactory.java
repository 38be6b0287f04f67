package com.github.galvaria.timary.ui.write.content;

import com.github.galvaria.timary.ui.write.content.viewmodel.ContentViewModel;

public final class ContentFactory implements dagger.internal.Factory<ContentViewModel> {
    /**
     * A shared factory with no state; every get(), newInstance() or createInstance() call gives a
     * new ContentViewModel.
     */
    private static final ContentFactory instance = new ContentFactory();

    @Override
    public ContentViewModel get() {
        return createInstance();
    }

    public ContentViewModel newInstance() {
        return createInstance();
    }

    public static ContentFactory getInstance() { return instance; }

    public static ContentViewModel createInstance() {
        return new ContentViewModel();
    }
}
