package com.github.galvaria.timary.ui.splash;

public final class SplashFactory implements dagger.internal.Factory<SplashContract.SplashPresenter> {
    /**
     * A single factory with no state: getInstance() always returns it, while each get() creates a
     * new SplashPresenter.
     */
    private static final SplashFactory instance = new SplashFactory();

    @Override
    public SplashContract.SplashPresenter get() {
        return createInstance();
    }

    public SplashContract.SplashPresenter newInstance() {
        return createInstance();
    }

    public static SplashFactory getInstance() { return instance; }

    public static SplashContract.SplashPresenter createInstance() {
        return new SplashContract.SplashPresenter();
    }
}
