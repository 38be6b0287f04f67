/*
 * Supplies a ContextService made by AppModule2.provideContextService from a Context. get() runs
 * createInstance() and then the static provideDependencies, which takes one Context from the
 * provider and passes it to provideInstance. There the module is called and a null result is
 * refused. No value is stored, so every get() reaches the module again.
 */
package com.github.galvaria.timary.di;

import android.content.Context;

import com.github.galvaria.timary.data.ContextService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<ContextService> {
  private final AppModule2 module;

  private final Provider<Context> contextProvider;

  public ContextServiceFactory(AppModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextService get() {
    return createInstance();
  }

  public ContextService createInstance() {
    return provideDependencies(module, contextProvider);
  }

  /**
   * Static, so a caller holding only the module and a provider can get a service without building
   * a factory.
   */
  public static ContextService provideDependencies(AppModule2 instance, Provider<Context> contextProvider) {
    return provideInstance(instance, contextProvider.get());
  }

  public static ContextServiceFactory create(AppModule2 module, Provider<Context> contextProvider) {
    return new ContextServiceFactory(module, contextProvider);
  }

  /**
   * A null from provideContextService becomes a NullPointerException carrying the message.
   */
  public static ContextService provideInstance(AppModule2 instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideContextService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
