package com.github.galvaria.timary.ui.splash;

import com.github.galvaria.timary.ui.splash.viewmodel.SplashViewModel;

public final class SplashFactory implements dagger.internal.Factory<SplashViewModel> {
    /**
     * A single factory with no state: getInstance() always returns it, while each get() creates a
     * new SplashViewModel.
     */
    private static final SplashFactory instance = new SplashFactory();

    @Override
    public SplashViewModel get() {
        return createInstance();
    }

    public SplashViewModel newInstance() {
        return createInstance();
    }

    public static SplashFactory getInstance() { return instance; }

    public static SplashViewModel createInstance() {
        return new SplashViewModel();
    }
}
