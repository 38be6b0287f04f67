/*
 * Holds an AndroidInjector interface for StoreActivity, with a nested abstract Builder extending
 * AndroidInjector.Builder for that activity.
 */
package com.github.galvaria.timary.di;

import com.github.galvaria.timary.ui.write.store.StoreActivity;

public abstract class StoreActivityModule {

    public interface StoreActivitySubcomponent extends dagger.android.AndroidInjector<StoreActivity> {
        abstract class Builder extends dagger.android.AndroidInjector.Builder<StoreActivity> {}
    }
}
