/*
 * Holds an AndroidInjector interface for SettingFragment, with a nested abstract Builder extending
 * AndroidInjector.Builder for that fragment.
 */
package com.github.galvaria.timary.di;

import com.github.galvaria.timary.ui.main.interactor.SettingFragment;

public abstract class SettingsFragmentModule {

    public interface SettingsFragmentSubcomponent extends dagger.android.AndroidInjector<SettingFragment> {
        abstract class Builder extends dagger.android.AndroidInjector.Builder<SettingFragment> {}
    }
}
