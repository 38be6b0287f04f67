/*
 * Supplies a PreferenceStore made by StorageModule.providePreferenceStore from SharedPreferences.
 * A call runs get(), createInstance(), provideDependencies and provideChecked in turn. The
 * SharedPreferences provider is read once per call and nothing is cached, so each get() asks the
 * module again.
 */
package com.github.galvaria.timary.di;

import android.content.SharedPreferences;

import com.github.galvaria.timary.db.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesRepositoryFactory implements Factory<PreferenceStore> {
  private final StorageModule module;

  /**
   * Read on each get(), not in the constructor, so building the factory does not need
   * SharedPreferences yet.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesRepositoryFactory(StorageModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferenceStore get() {
      return createInstance();
  }

  public PreferenceStore createInstance() {
      return provideDependencies(module, preferencesProvider);
  }

  public static PreferenceStore provideDependencies(StorageModule instance, Provider<SharedPreferences> preferencesProvider){
      return provideChecked(instance, preferencesProvider.get());
  }

  public static PreferencesRepositoryFactory create(StorageModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesRepositoryFactory(module, preferencesProvider);
  }

  /**
   * Only the returned store is checked. If providePreferenceStore gives null, this throws
   * NullPointerException with the message.
   */
  public static PreferenceStore provideChecked(StorageModule instance, SharedPreferences preferences) {
      return Preconditions.checkNotNull(instance.providePreferenceStore(preferences),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
