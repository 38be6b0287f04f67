/*
 * Supplies SettingAdapter values that need no input besides the module. get() and createInstance()
 * call provideDependencies, which only forwards to provideChecked.
 */
package com.github.galvaria.timary.di;

import com.github.galvaria.timary.ui.main.interactor.SettingAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a SettingAdapter from MainScreenProvider.provideSettingAdapter. Every get() calls the
 * module again, because nothing is cached here.
 */
public final class MainPresenterFactory implements Factory<SettingAdapter> {
  private final MainScreenProvider module;

  public MainPresenterFactory(MainScreenProvider module) {
    this.module = module;
  }

  public SettingAdapter createInstance(){
    return provideDependencies(module);
  }

  @Override
  public SettingAdapter get() {
    return createInstance();
  }

  public static SettingAdapter provideDependencies(MainScreenProvider provider) {
    return provideChecked(provider);
  }

  /**
   * Static entry point that wraps a module in a new factory. No other state is stored.
   */
  public static MainPresenterFactory create(MainScreenProvider module) {
    return new MainPresenterFactory(module);
  }

  /**
   * Throws NullPointerException with the message if provideSettingAdapter returns null.
   */
  public static SettingAdapter provideChecked(MainScreenProvider provider) {
    return Preconditions.checkNotNull(provider.provideSettingAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
