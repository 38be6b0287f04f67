/*
 * Produces the Realm configuration with no injected input. get() and createInstance() pass the
 * module to provideDependencies, which only forwards to provideChecked.
 */
package com.github.galvaria.timary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies io.realm.RealmConfiguration from StorageModule.provideRealmConfiguration. Nothing is cached here, so
 * every get() calls the module again.
 */
public final class RealmFactory implements Factory<io.realm.RealmConfiguration> {
  private final StorageModule module;

  public RealmFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public io.realm.RealmConfiguration get() {
    return createInstance();
  }

  public io.realm.RealmConfiguration createInstance() {
    return provideDependencies(module);
  }

  public static io.realm.RealmConfiguration provideDependencies(StorageModule instance) {
      return provideChecked(instance);
  }

  public static RealmFactory create(StorageModule module) {
    return new RealmFactory(module);
  }

  /**
   * A null from provideRealmConfiguration becomes a NullPointerException with the message, not a
   * null result.
   */
  public static io.realm.RealmConfiguration provideChecked(StorageModule module) {
    return Preconditions.checkNotNull(module.provideRealmConfiguration(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
