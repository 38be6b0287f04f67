/*
 * Holds an AndroidInjector interface for MainActivity, with a nested abstract Builder extending
 * AndroidInjector.Builder for that activity.
 */
package com.github.galvaria.timary.di;

import com.github.galvaria.timary.ui.main.MainActivity;

public abstract class MainActivityModule {

    public interface MainActivitySubcomponent extends dagger.android.AndroidInjector<MainActivity> {
        abstract class Builder extends dagger.android.AndroidInjector.Builder<MainActivity> {}
    }
}
