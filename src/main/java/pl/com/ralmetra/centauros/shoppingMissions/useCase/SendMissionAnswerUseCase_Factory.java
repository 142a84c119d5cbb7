/*
 * Supplies SendMissionAnswerUseCase objects for Dagger, wiring in the shopping missions DAO as its
 * only dependency. get reads the stored DAO provider and passes its value to newInstance. create
 * and the public constructor both just capture that provider.
 */
package pl.com.ralmetra.centauros.shoppingMissions.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingMissionsDao;

public final class SendMissionAnswerUseCase_Factory implements Factory<SendMissionAnswerUseCase> {
  private final Provider<ShoppingMissionsDao> shoppingMissionsDaoProvider;

  public SendMissionAnswerUseCase_Factory(
      Provider<ShoppingMissionsDao> shoppingMissionsDaoProvider) {
    this.shoppingMissionsDaoProvider = shoppingMissionsDaoProvider;
  }

  @Override
  public SendMissionAnswerUseCase get() {
    // A new use case is made on every call, so any per-instance state is not shared between
    // callers.
    return newInstance(shoppingMissionsDaoProvider.get());
  }

  public static SendMissionAnswerUseCase_Factory create(
      Provider<ShoppingMissionsDao> shoppingMissionsDaoProvider) {
    return new SendMissionAnswerUseCase_Factory(shoppingMissionsDaoProvider);
  }

  public static SendMissionAnswerUseCase newInstance(ShoppingMissionsDao shoppingMissionsDao) {
    return new SendMissionAnswerUseCase(shoppingMissionsDao);
  }
}
