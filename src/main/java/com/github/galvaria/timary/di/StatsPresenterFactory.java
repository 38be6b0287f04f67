/*
 * Builds HomeAdapter values from a TimaryParser. get() and createInstance() go through the static
 * provideDependencies, which reads the parser provider once per call and passes that parser to
 * provideInstance. Every path ends in a single module call guarded against null.
 */
package com.github.galvaria.timary.di;

import com.github.galvaria.timary.ui.main.view.HomeAdapter;
import com.github.galvaria.timary.util.TimaryParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a HomeAdapter through MainViewModelModule.provideHomeAdapter. Each get() builds a new
 * result, since nothing is cached here.
 */
public final class StatsPresenterFactory implements Factory<HomeAdapter> {
  private final MainViewModelModule module;

  private final Provider<TimaryParser> timaryParserProvider;

  public StatsPresenterFactory(MainViewModelModule module, Provider<TimaryParser> timaryParserProvider) {
    this.module = module;
    this.timaryParserProvider = timaryParserProvider;
  }

  public HomeAdapter createInstance() {
      return provideDependencies(module, timaryParserProvider);
  }

  @Override
  public HomeAdapter get() {
      return createInstance();
  }

  /**
   * Static, so code holding only the module and a parser provider can get an adapter without
   * creating a factory.
   */
  public static HomeAdapter provideDependencies(MainViewModelModule instance, Provider<TimaryParser> timaryParserProvider) {
      return provideInstance(instance, timaryParserProvider.get());
  }

  public static StatsPresenterFactory create(MainViewModelModule module, Provider<TimaryParser> timaryParserProvider) {
    return new StatsPresenterFactory(module, timaryParserProvider);
  }

  /**
   * Throws NullPointerException with the message if provideHomeAdapter returns null, so callers
   * never get null here.
   */
  public static HomeAdapter provideInstance(MainViewModelModule instance, TimaryParser parser) {
    return Preconditions.checkNotNull(
        instance.provideHomeAdapter(parser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
