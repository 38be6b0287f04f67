package com.github.galvaria.timary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies io.realm.s from StorageModule.provideRealmConfiguration. Nothing is cached here, so
 * every get() calls the module again.
 */
public final class RealmFactory implements Factory<io.realm.s> {
  private final StorageModule module;

  public RealmFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public io.realm.s get() {
    return createInstance();
  }

  public io.realm.s createInstance() {
    return provideDependencies(module);
  }

  public static io.realm.s provideDependencies(StorageModule instance) {
      return provideChecked(instance);
  }

  public static RealmFactory create(StorageModule module) {
    return new RealmFactory(module);
  }

  /**
   * If the module returns null, this throws NullPointerException with this message.
   */
  public static io.realm.s provideChecked(StorageModule module) {
    return Preconditions.checkNotNull(module.provideRealmConfiguration(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
