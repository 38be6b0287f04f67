/*
 * Supplies a CapsuleStore made by StorageModule.provideCapsuleStore from a Realm configuration.
 * get() goes through createInstance and the static provideDependencies, which takes one
 * configuration from the provider. That configuration goes to provideChecked, where the module is
 * called and a null store is refused. No store is kept, so each get() reaches the module again.
 */
package com.github.galvaria.timary.di;

import com.github.galvaria.timary.db.CapsuleStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RealmRepositoryFactory implements Factory<CapsuleStore> {
    private final StorageModule module;

    /**
     * Held unread until get(); constructing the factory pulls no configuration.
     */
    private final Provider<io.realm.RealmConfiguration> realmConfigurationProvider;


  public RealmRepositoryFactory(StorageModule module, Provider<io.realm.RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public CapsuleStore get() {
    return createInstance();
  }

  public CapsuleStore createInstance() {
    return provideDependencies(module, realmConfigurationProvider);
  }

  /**
   * Each call pulls a fresh io.realm.RealmConfiguration from its provider. Whether stores share one depends on how
   * that provider is bound.
   */
  public static CapsuleStore provideDependencies(StorageModule instance, Provider<io.realm.RealmConfiguration> realmConfigurationProvider) {
    return provideChecked(instance, realmConfigurationProvider.get());
  }

  public static RealmRepositoryFactory create(StorageModule module, Provider<io.realm.RealmConfiguration> realmConfigurationProvider) {
    return new RealmRepositoryFactory(module, realmConfigurationProvider);
  }

  /**
   * Only the result is checked: the configuration goes to the module as given. A null store throws
   * NullPointerException with the message.
   */
  public static CapsuleStore provideChecked(StorageModule instance, io.realm.RealmConfiguration realmConfiguration) {
    return Preconditions.checkNotNull(instance.provideCapsuleStore(realmConfiguration),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
