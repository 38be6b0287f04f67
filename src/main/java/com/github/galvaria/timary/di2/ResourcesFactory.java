package com.github.galvaria.timary.di2;

import android.content.res.Resources;

public final class ResourcesFactory implements dagger.internal.Factory<ResourcesProvider> {
    private final javax.inject.Provider<Resources> resourcesProvider;

    public ResourcesFactory(javax.inject.Provider<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public ResourcesProvider get() {
        return newInstance(resourcesProvider);
    }

    public ResourcesProvider provide() {
        return newInstance(resourcesProvider);
    }

    public static ResourcesFactory create(javax.inject.Provider<Resources> resourcesProvider) {
        return new ResourcesFactory(resourcesProvider);
    }

    /**
     * Reads resourcesProvider once per call and wraps the Resources it returns.
     */
    public static ResourcesProvider newInstance(javax.inject.Provider<Resources> resourcesProvider) {
        return new ResourcesProvider(resourcesProvider.get());
    }
}
