package com.github.galvaria.timary.di;

import android.content.Context;

import com.github.galvaria.timary.db.PreferenceStore;
import com.github.galvaria.timary.data.EntryRepository;
import com.github.galvaria.timary.di2.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an EntryRepository through AppModule2.provideEntryRepository from three upstream
 * providers. Each get() builds it again, since nothing is cached here.
 */
public final class UseCaseFactory implements Factory<EntryRepository> {
  private final AppModule2 module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceStore> repositoryProvider;

  private final Provider<AppSettings> timeProvider;

  public UseCaseFactory(
      AppModule2 module,
      Provider<Context> contextProvider,
      Provider<PreferenceStore> repositoryProvider,
      Provider<AppSettings> timeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public EntryRepository get() {
      return createInstance();
  }

  public EntryRepository createInstance() {
      return provideDependencies(module, contextProvider, repositoryProvider, timeProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the Context, PreferenceStore and AppSettings
   * providers are asked in that order. A throw from one skips the later ones.
   */
  public static EntryRepository provideDependencies(AppModule2 instance,
      Provider<Context> contextProvider, Provider<PreferenceStore> repositoryProvider, Provider<AppSettings> timeProvider) {
    return provideInstance(instance, contextProvider.get(), repositoryProvider.get(), timeProvider.get());
  }

  public static UseCaseFactory create(
      AppModule2 module,
      Provider<Context> contextProvider,
      Provider<PreferenceStore> repositoryProvider,
      Provider<AppSettings> timeProvider) {
    return new UseCaseFactory(module, contextProvider, repositoryProvider, timeProvider);
  }

  /**
   * If the module returns null, this throws NullPointerException with this message.
   */
  public static EntryRepository provideInstance(AppModule2 instance, Context context, PreferenceStore repository, AppSettings appSettings) {
      return Preconditions.checkNotNull(instance.provideEntryRepository(context, repository,appSettings),
              "Cannot return null from a non-@Nullable @Provides method");
  }
}
