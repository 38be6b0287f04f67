/*
 * Holds an AndroidInjector interface for WriteActivity, with a nested abstract Builder extending
 * AndroidInjector.Builder for that activity.
 */
package com.github.galvaria.timary.di;

import com.github.galvaria.timary.ui.write.content.WriteActivity;

public abstract class WriteActivityModule {

    public interface WriteActivitySubcomponent extends dagger.android.AndroidInjector<WriteActivity> {
        abstract class Builder extends dagger.android.AndroidInjector.Builder<WriteActivity> {}
    }
}
