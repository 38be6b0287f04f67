/*
 * Holds an AndroidInjector interface for HomeFragment, with a nested abstract Builder extending
 * AndroidInjector.Builder for that fragment.
 */
package com.github.galvaria.timary.di;

import com.github.galvaria.timary.ui.main.presenter.HomeFragment;

public abstract class HomeFragmentModule {

    public interface HomeFragmentSubcomponent extends dagger.android.AndroidInjector<HomeFragment> {
        abstract class Builder extends dagger.android.AndroidInjector.Builder<HomeFragment> {}
    }
}
