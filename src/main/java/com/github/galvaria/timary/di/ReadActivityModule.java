/*
 * Holds an AndroidInjector interface for ReadActivity, with a nested abstract Builder extending
 * AndroidInjector.Builder for that activity.
 */
package com.github.galvaria.timary.di;

import com.github.galvaria.timary.ui.read.ReadActivity;

public abstract class ReadActivityModule {

    public interface ReadActivitySubcomponent extends dagger.android.AndroidInjector<ReadActivity> {
        abstract class Builder extends dagger.android.AndroidInjector.Builder<ReadActivity> {}
    }
}
