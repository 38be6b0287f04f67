/*
 * Supplies Android Resources from AppModule.provideResources, given a Context. get() leads through
 * createInstance() and the static provideDependencies, which pulls one Context. That Context goes
 * to provideInstance, which calls the module and rejects null. Each get() repeats the whole path,
 * since nothing is stored.
 */
package com.github.galvaria.timary.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesFactory implements Factory<Resources> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ResourcesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return createInstance();
  }

  public Resources createInstance() {
    return provideDependencies(module, contextProvider);
  }

  /**
   * Static, so callers with only the module and a Context provider can skip building a factory.
   */
  public static Resources provideDependencies(AppModule instance, Provider<Context> contextProvider) {
    return provideInstance(instance, contextProvider.get());
  }

  public static ResourcesFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ResourcesFactory(module, contextProvider);
  }

  /**
   * A null from provideResources turns into a NullPointerException carrying the message.
   */
  public static Resources provideInstance(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideResources(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
