/*
 * Supplies SharedPreferences from StorageModule.provideSharedPreferences, given the Application.
 * get() runs createInstance(), then provideDependencies, which reads the Application provider
 * once. The Application goes to provideChecked, which calls the module and refuses null. Nothing
 * is cached, so each get() asks the module again.
 */
package com.github.galvaria.timary.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final StorageModule module;

  /**
   * Read on each get(), not in the constructor.
   */
  private final Provider<Application> applicationProvider;

  public SharedPreferencesFactory(StorageModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
      return createInstance();
  }

  public SharedPreferences createInstance() {
      return provideDependencies(module, applicationProvider);
  }

  public static SharedPreferences provideDependencies(StorageModule instance, Provider<Application> applicationProvider){
      return provideChecked(instance, applicationProvider.get());
  }

  public static SharedPreferencesFactory create(StorageModule module, Provider<Application> applicationProvider) {
    return new SharedPreferencesFactory(module, applicationProvider);
  }

  /**
   * Throws NullPointerException with the message when provideSharedPreferences returns null.
   */
  public static SharedPreferences provideChecked(StorageModule instance, Application app) {
      return Preconditions.checkNotNull(instance.provideSharedPreferences(app),
              "Cannot return null from a non-@Nullable @Provides method");
  }
}
