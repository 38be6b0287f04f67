package com.github.galvaria.timary.di;

import com.github.galvaria.timary.db.CapsuleStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a CapsuleStore through StorageModule.provideCapsuleStore. Each get() builds it again,
 * since nothing is cached here.
 */
public final class RealmRepositoryFactory implements Factory<CapsuleStore> {
    private final StorageModule module;

    private final Provider<io.realm.RealmConfiguration> realmProvider;


  public RealmRepositoryFactory(StorageModule module, Provider<io.realm.RealmConfiguration> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public CapsuleStore get() {
    return createInstance();
  }

  public CapsuleStore createInstance() {
    return provideDependencies(module, realmProvider);
  }

  /**
   * Each call pulls a fresh io.realm.RealmConfiguration from its provider. Whether stores share one depends on how
   * that provider is bound.
   */
  public static CapsuleStore provideDependencies(StorageModule instance, Provider<io.realm.RealmConfiguration> realmProvider) {
    return provideChecked(instance, realmProvider.get());
  }

  public static RealmRepositoryFactory create(StorageModule module, Provider<io.realm.RealmConfiguration> realmProvider) {
    return new RealmRepositoryFactory(module, realmProvider);
  }

  /**
   * If the module returns null, this throws NullPointerException with this message.
   */
  public static CapsuleStore provideChecked(StorageModule instance, io.realm.RealmConfiguration realm) {
    return Preconditions.checkNotNull(instance.provideCapsuleStore(realm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
