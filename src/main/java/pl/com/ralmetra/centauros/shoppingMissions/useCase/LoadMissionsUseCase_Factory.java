/*
 * Produces LoadMissionsUseCase objects for Dagger by combining the shopping missions DAO with the
 * mission response mapper. Both come from providers held in final fields. Nothing is fetched until
 * get runs, and then each provider is asked once per call. newInstance holds the construction step
 * so that callers with concrete objects can skip the providers.
 */
package pl.com.ralmetra.centauros.shoppingMissions.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingMissionsDao;

public final class LoadMissionsUseCase_Factory implements Factory<LoadMissionsUseCase> {
  private final Provider<ShoppingMissionsDao> shoppingMissionsDaoProvider;

  private final Provider<ShoppingMissionResponseMapper> shoppingMissionResponseMapperProvider;

  public LoadMissionsUseCase_Factory(Provider<ShoppingMissionsDao> shoppingMissionsDaoProvider,
      Provider<ShoppingMissionResponseMapper> shoppingMissionResponseMapperProvider) {
    this.shoppingMissionsDaoProvider = shoppingMissionsDaoProvider;
    this.shoppingMissionResponseMapperProvider = shoppingMissionResponseMapperProvider;
  }

  @Override
  public LoadMissionsUseCase get() {
    // Each get call yields a separate use case. The DAO and mapper inside it are whatever the
    // providers return at that moment.
    return newInstance(shoppingMissionsDaoProvider.get(), shoppingMissionResponseMapperProvider.get());
  }

  public static LoadMissionsUseCase_Factory create(
      Provider<ShoppingMissionsDao> shoppingMissionsDaoProvider,
      Provider<ShoppingMissionResponseMapper> shoppingMissionResponseMapperProvider) {
    return new LoadMissionsUseCase_Factory(shoppingMissionsDaoProvider, shoppingMissionResponseMapperProvider);
  }

  public static LoadMissionsUseCase newInstance(ShoppingMissionsDao shoppingMissionsDao,
      ShoppingMissionResponseMapper shoppingMissionResponseMapper) {
    return new LoadMissionsUseCase(shoppingMissionsDao, shoppingMissionResponseMapper);
  }
}
