/*
 * Supplies StorePresenter values that need no input besides the module. get() and createInstance()
 * call provideDependencies, which only forwards to provideChecked.
 */
package com.github.galvaria.timary.di;

import com.github.galvaria.timary.ui.write.store.StorePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a StorePresenter from WriteScreenProvider.provideStorePresenter. Every get() calls the
 * module again, because nothing is cached here.
 */
public final class StorePresenterFactory implements Factory<StorePresenter> {
  private final WriteScreenProvider module;

  public StorePresenterFactory(WriteScreenProvider module) {
    this.module = module;
  }

  public StorePresenter createInstance() {
    return provideDependencies(module);
  }

  @Override
  public StorePresenter get() {
      return createInstance();
  }

  public static StorePresenter provideDependencies(WriteScreenProvider instance) {
      return provideChecked(instance);
  }

  /**
   * Static entry point that wraps a module in a new factory. No other state is stored.
   */
  public static StorePresenterFactory create(WriteScreenProvider module) {
    return new StorePresenterFactory(module);
  }

  /**
   * Throws NullPointerException with the message when provideStorePresenter returns null.
   */
  public static StorePresenter provideChecked(WriteScreenProvider provider) {
    return Preconditions.checkNotNull(provider.provideStorePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
