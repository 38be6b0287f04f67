/*
 * Holds an AndroidInjector interface for StatsFragment, with a nested abstract Builder extending
 * AndroidInjector.Builder for that fragment.
 */
package com.github.galvaria.timary.di;

import com.github.galvaria.timary.ui.main.view.StatsFragment;

public abstract class StatsFragmentModule {

    public interface StatsFragmentSubcomponent extends dagger.android.AndroidInjector<StatsFragment> {
        abstract class Builder extends dagger.android.AndroidInjector.Builder<StatsFragment> {}
    }
}
