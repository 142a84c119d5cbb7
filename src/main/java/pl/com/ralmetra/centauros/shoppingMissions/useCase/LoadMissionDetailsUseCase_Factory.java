/*
 * Builds LoadMissionDetailsUseCase objects for Dagger from two providers, one for the shopping
 * missions DAO and one for the details mapper. The constructor only stores the providers. Each get
 * call asks both for values and passes them to newInstance, which calls the use case constructor.
 * create wraps providers in a new factory, and newInstance can also be called directly with ready
 * objects.
 */
package pl.com.ralmetra.centauros.shoppingMissions.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingMissionsDao;

public final class LoadMissionDetailsUseCase_Factory implements Factory<LoadMissionDetailsUseCase> {
  private final Provider<ShoppingMissionsDao> shoppingMissionsDaoProvider;

  private final Provider<LoadMissionDetailsMapper> loadMissionDetailsMapperProvider;

  public LoadMissionDetailsUseCase_Factory(
      Provider<ShoppingMissionsDao> shoppingMissionsDaoProvider,
      Provider<LoadMissionDetailsMapper> loadMissionDetailsMapperProvider) {
    this.shoppingMissionsDaoProvider = shoppingMissionsDaoProvider;
    this.loadMissionDetailsMapperProvider = loadMissionDetailsMapperProvider;
  }

  @Override
  public LoadMissionDetailsUseCase get() {
    // Resolves the DAO first, then the mapper, matching the constructor's parameter order. Whether
    // a call returns new or reused objects depends on how those providers are scoped.
    return newInstance(shoppingMissionsDaoProvider.get(), loadMissionDetailsMapperProvider.get());
  }

  public static LoadMissionDetailsUseCase_Factory create(
      Provider<ShoppingMissionsDao> shoppingMissionsDaoProvider,
      Provider<LoadMissionDetailsMapper> loadMissionDetailsMapperProvider) {
    return new LoadMissionDetailsUseCase_Factory(shoppingMissionsDaoProvider, loadMissionDetailsMapperProvider);
  }

  public static LoadMissionDetailsUseCase newInstance(ShoppingMissionsDao shoppingMissionsDao,
      LoadMissionDetailsMapper loadMissionDetailsMapper) {
    return new LoadMissionDetailsUseCase(shoppingMissionsDao, loadMissionDetailsMapper);
  }
}
