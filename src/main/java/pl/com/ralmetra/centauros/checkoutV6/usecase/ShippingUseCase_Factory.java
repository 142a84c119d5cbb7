/*
 * Builds ShippingUseCase objects for Dagger from a stored ShippingDaoAsync provider. get() fetches
 * a DAO on each call and passes it to newInstance, which calls the constructor. Each get()
 * therefore yields a new use case.
 */
package pl.com.ralmetra.centauros.checkoutV6.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ShippingDaoAsync;

public final class ShippingUseCase_Factory implements Factory<ShippingUseCase> {
  private final Provider<ShippingDaoAsync> shippingDaoAsyncProvider;

  public ShippingUseCase_Factory(Provider<ShippingDaoAsync> shippingDaoAsyncProvider) {
    this.shippingDaoAsyncProvider = shippingDaoAsyncProvider;
  }

  @Override
  public ShippingUseCase get() {
    return newInstance(shippingDaoAsyncProvider.get());
  }

  public static ShippingUseCase_Factory create(
      Provider<ShippingDaoAsync> shippingDaoAsyncProvider) {
    return new ShippingUseCase_Factory(shippingDaoAsyncProvider);
  }

  /**
   * This is the only place the constructor is called, so a change to the constructor's parameters
   * must be reflected here.
   */
  public static ShippingUseCase newInstance(ShippingDaoAsync shippingDaoAsync) {
    return new ShippingUseCase(shippingDaoAsync);
  }
}
