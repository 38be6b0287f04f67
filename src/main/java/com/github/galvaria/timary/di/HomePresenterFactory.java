/*
 * Builds ArchiveAdapter values from a TimaryParser. get() and createInstance() go through the
 * static provideDependencies, which reads the parser provider once per call and passes that parser
 * to provideInstance. Every path ends in a single call to the module, guarded against null.
 */
package com.github.galvaria.timary.di;

import com.github.galvaria.timary.ui.main.presenter.ArchiveAdapter;
import com.github.galvaria.timary.util.TimaryParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an ArchiveAdapter through MainInteractorModule.provideArchiveAdapter. Each get() builds
 * a new result, since nothing is cached here.
 */
public final class HomePresenterFactory implements Factory<ArchiveAdapter> {
  private final MainInteractorModule module;

  private final Provider<TimaryParser> timaryParserProvider;

  public HomePresenterFactory(MainInteractorModule module, Provider<TimaryParser> timaryParserProvider) {
    this.module = module;
    this.timaryParserProvider = timaryParserProvider;
  }

  public ArchiveAdapter createInstance() {
    return provideDependencies(module, timaryParserProvider);
  }

  @Override
  public ArchiveAdapter get() {
    return createInstance();
  }

  /**
   * Static, so code with just the module and a parser provider can obtain an adapter without
   * creating a factory.
   */
  public static ArchiveAdapter provideDependencies(MainInteractorModule instance, Provider<TimaryParser> timaryParserProvider) {
    return provideInstance(instance, timaryParserProvider.get());
  }

  public static HomePresenterFactory create(MainInteractorModule module, Provider<TimaryParser> timaryParserProvider) {
    return new HomePresenterFactory(module, timaryParserProvider);
  }

  /**
   * Throws NullPointerException with the message when provideArchiveAdapter returns null, so no
   * caller ever receives null from this factory.
   */
  public static ArchiveAdapter provideInstance(MainInteractorModule instance, TimaryParser parser) {
    return Preconditions.checkNotNull(
        instance.provideArchiveAdapter(parser), "Cannot return null from a non-@Nullable @Provides method");
  }

}
