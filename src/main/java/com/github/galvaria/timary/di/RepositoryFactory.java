/*
 * Supplies a PageRepository from AppModule2.providePageRepository, built on a CapsuleStore. get()
 * and createInstance() call the static provideDependencies, which reads the CapsuleStore provider
 * once and passes the store to provideInstance. That method calls the module and refuses null.
 * Nothing is cached between calls.
 */
package com.github.galvaria.timary.di;

import com.github.galvaria.timary.db.CapsuleStore;
import com.github.galvaria.timary.data.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<PageRepository> {
  private final AppModule2 module;

  /**
   * Gives the CapsuleStore handed to providePageRepository. It is read once per get(), never in
   * the constructor.
   */
  private final Provider<CapsuleStore> repositoryProvider;

  public RepositoryFactory(
      AppModule2 module,
      Provider<CapsuleStore> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PageRepository get() {
      return createInstance();
  }

  public PageRepository createInstance() {
      return provideDependencies(module, repositoryProvider);
  }

  public static PageRepository provideDependencies(AppModule2 instance,
      Provider<CapsuleStore> repositoryProvider){
      return provideInstance(instance, repositoryProvider.get());
  }

  public static RepositoryFactory create(
      AppModule2 module,
      Provider<CapsuleStore> repositoryProvider) {
    return new RepositoryFactory(module, repositoryProvider);
  }

  /**
   * Throws NullPointerException with the message if providePageRepository returns null.
   */
  public static PageRepository provideInstance(AppModule2 instance, CapsuleStore repository) {
      return Preconditions.checkNotNull(instance.providePageRepository(repository),
              "Cannot return null from a non-@Nullable @Provides method");
  }
}
