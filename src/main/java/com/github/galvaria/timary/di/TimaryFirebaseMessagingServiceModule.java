/*
 * Holds an AndroidInjector interface for TimaryFirebaseMessagingService, with a nested abstract
 * Builder extending AndroidInjector.Builder for that service type.
 */
package com.github.galvaria.timary.di;

import com.github.galvaria.timary.service.TimaryFirebaseMessagingService;

public abstract class TimaryFirebaseMessagingServiceModule {

    public interface TimaryFirebaseMessagingServiceSubcomponent extends dagger.android.AndroidInjector<TimaryFirebaseMessagingService> {
        abstract class Builder extends dagger.android.AndroidInjector.Builder<TimaryFirebaseMessagingService> {}
    }
}
