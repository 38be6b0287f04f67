package com.github.galvaria.timary.di;

import com.github.galvaria.timary.ui.main.view.HomeAdapter;
import com.github.galvaria.timary.util.TimaryParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a HomeAdapter through MainViewModelModule.provideMainViewModel. Each get() builds a new
 * result, since nothing is cached here.
 */
public final class StatsPresenterFactory implements Factory<HomeAdapter> {
  private final MainViewModelModule module;

  private final Provider<TimaryParser> settingsProvider;

  public StatsPresenterFactory(MainViewModelModule module, Provider<TimaryParser> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public HomeAdapter createInstance() {
      return provideDependencies(module, settingsProvider);
  }

  @Override
  public HomeAdapter get() {
      return createInstance();
  }

  /**
   * Asks the TimaryParser provider on every call. Whether the parser is shared depends on how that
   * provider is bound.
   */
  public static HomeAdapter provideDependencies(MainViewModelModule instance, Provider<TimaryParser> tester) {
      return provideInstance(instance, tester.get());
  }

  public static StatsPresenterFactory create(MainViewModelModule module, Provider<TimaryParser> settingsProvider) {
    return new StatsPresenterFactory(module, settingsProvider);
  }

  /**
   * If the module returns null, this throws NullPointerException with this message.
   */
  public static HomeAdapter provideInstance(MainViewModelModule instance, TimaryParser parser) {
    return Preconditions.checkNotNull(
        instance.provideMainViewModel(parser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
