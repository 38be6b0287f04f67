/*
 * Supplies an EntryRepository from AppModule2.provideEntryRepository, which takes a Context, a
 * PreferenceStore and AppSettings. get() and createInstance() hand the module and all three
 * providers to provideDependencies. That method reads each provider once per call and passes the
 * values to provideInstance, which calls the module and refuses a null result. No value is cached,
 * so every get() reads all three providers and calls the module again.
 */
package com.github.galvaria.timary.di;

import android.content.Context;

import com.github.galvaria.timary.db.PreferenceStore;
import com.github.galvaria.timary.data.EntryRepository;
import com.github.galvaria.timary.di2.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseFactory implements Factory<EntryRepository> {
  private final AppModule2 module;

  /**
   * The three providers are kept unread until get(), so constructing the factory fetches none of
   * its inputs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public UseCaseFactory(
      AppModule2 module,
      Provider<Context> contextProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public EntryRepository get() {
      return createInstance();
  }

  public EntryRepository createInstance() {
      return provideDependencies(module, contextProvider, preferenceStoreProvider, appSettingsProvider);
  }

  public static EntryRepository provideDependencies(AppModule2 instance,
      Provider<Context> contextProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<AppSettings> appSettingsProvider) {
    // Java evaluates these arguments left to right: Context first, then PreferenceStore, then
    // AppSettings. If one provider throws, the later ones are not read and the module is not
    // called.
    return provideInstance(instance, contextProvider.get(), preferenceStoreProvider.get(), appSettingsProvider.get());
  }

  /**
   * Static entry point that only stores the module and providers in a new factory; no provider is
   * read here.
   */
  public static UseCaseFactory create(
      AppModule2 module,
      Provider<Context> contextProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new UseCaseFactory(module, contextProvider, preferenceStoreProvider, appSettingsProvider);
  }

  /**
   * Only the result is checked; the three inputs reach the module as given. A null repository
   * throws NullPointerException with the message.
   */
  public static EntryRepository provideInstance(AppModule2 instance, Context context, PreferenceStore preferenceStore, AppSettings appSettings) {
      return Preconditions.checkNotNull(instance.provideEntryRepository(context, preferenceStore, appSettings),
              "Cannot return null from a non-@Nullable @Provides method");
  }
}
