/*
 * A stateless factory for CompleteViewModel. getInstance() returns the one static factory, while
 * get(), newInstance() and createInstance() each build a new view model with no arguments.
 */
package com.github.galvaria.timary.ui.complete;

import com.github.galvaria.timary.ui.complete.viewmodel.CompleteViewModel;

public final class CompleteFactory implements dagger.internal.Factory<CompleteViewModel> {
    private static final CompleteFactory instance = new CompleteFactory();

    @Override
    public CompleteViewModel get() {
        return createInstance();
    }

    public CompleteViewModel newInstance() {
        return createInstance();
    }

    public static CompleteFactory getInstance() { return instance; }

    public static CompleteViewModel createInstance() {
        return new CompleteViewModel();
    }
}
