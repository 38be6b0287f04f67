/*
 * Holds an AndroidInjector interface for CompleteActivity and its nested abstract Builder, which
 * extends AndroidInjector.Builder for the same activity type.
 */
package com.github.galvaria.timary.di;

import com.github.galvaria.timary.ui.complete.CompleteActivity;

public abstract class CompleteActivityModule {

    public interface CompleteActivitySubcomponent extends dagger.android.AndroidInjector<CompleteActivity> {
        abstract class Builder extends dagger.android.AndroidInjector.Builder<CompleteActivity> {}
    }
}
