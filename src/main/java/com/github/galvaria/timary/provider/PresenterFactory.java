/*
 * A stateless factory that returns a new MainThreadScheduler from each get(), newInstance() or
 * createInstance() call. getInstance() returns the single static factory.
 */
package com.github.galvaria.timary.provider;

public final class PresenterFactory implements dagger.internal.Factory<SchedulerProvider> {
    private static final PresenterFactory instance = new PresenterFactory();

    @Override
    public MainThreadScheduler get() {
        return createInstance();
    }

    public MainThreadScheduler newInstance() {
        return createInstance();
    }

    public static PresenterFactory getInstance() { return instance; }

    public static MainThreadScheduler createInstance() {
        return new MainThreadScheduler();
    }
}
