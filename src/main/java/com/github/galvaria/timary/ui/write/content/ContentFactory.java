package com.github.galvaria.timary.ui.write.content;

public final class ContentFactory implements dagger.internal.Factory<ContentContract.ContentPresenter> {
    /**
     * A shared factory with no state; every get(), newInstance() or createInstance() call gives a
     * new ContentPresenter.
     */
    private static final ContentFactory instance = new ContentFactory();

    @Override
    public ContentContract.ContentPresenter get() {
        return createInstance();
    }

    public ContentContract.ContentPresenter newInstance() {
        return createInstance();
    }

    public static ContentFactory getInstance() { return instance; }

    public static ContentContract.ContentPresenter createInstance() {
        return new ContentContract.ContentPresenter();
    }
}
