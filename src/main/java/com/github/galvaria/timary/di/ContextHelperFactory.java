/*
 * Supplies a TimaryParser made by AppModule.provideTimaryParser from a Context. get() and
 * createInstance() pass the stored module and Context provider to the static provideDependencies.
 * That method pulls one Context and hands it to provideInstance, which calls the module and
 * refuses a null result. Nothing is cached, so each get() asks the module again.
 */
package com.github.galvaria.timary.di;

import android.content.Context;

import com.github.galvaria.timary.util.TimaryParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextHelperFactory implements Factory<TimaryParser> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ContextHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimaryParser get() {
    return createInstance();
  }

  public TimaryParser createInstance() {
    return provideDependencies(module, contextProvider);
  }

  /**
   * The provider is read here on every call, not in the constructor, so no Context is kept between
   * calls.
   */
  public static TimaryParser provideDependencies(AppModule instance, Provider<Context> contextProvider) {
    return provideInstance(instance, contextProvider.get());
  }

  public static ContextHelperFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ContextHelperFactory(module, contextProvider);
  }

  /**
   * If provideTimaryParser returns null, this throws NullPointerException with the message instead
   * of returning null.
   */
  public static TimaryParser provideInstance(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideTimaryParser(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
