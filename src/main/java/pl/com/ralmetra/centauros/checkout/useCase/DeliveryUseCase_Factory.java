/*
 * Builds DeliveryUseCase objects for Dagger from a DeliveryDaoV5 and a DeliveryDao, each taken
 * from its provider and passed to the constructor in that order. The constructor and create() take
 * the providers in the same order.
 */
package pl.com.ralmetra.centauros.checkout.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDaoV5;

public final class DeliveryUseCase_Factory implements Factory<DeliveryUseCase> {
  private final Provider<DeliveryDaoV5> deliveryDaoV5Provider;

  private final Provider<DeliveryDao> deliveryDaoAsyncProvider;

  public DeliveryUseCase_Factory(Provider<DeliveryDaoV5> deliveryDaoV5Provider,
      Provider<DeliveryDao> deliveryDaoAsyncProvider) {
    this.deliveryDaoV5Provider = deliveryDaoV5Provider;
    this.deliveryDaoAsyncProvider = deliveryDaoAsyncProvider;
  }

  @Override
  public DeliveryUseCase get() {
    // Both providers are resolved again on each call, so whether use cases share these DAOs
    // follows from how the DAOs are bound.
    return newInstance(deliveryDaoV5Provider.get(), deliveryDaoAsyncProvider.get());
  }

  public static DeliveryUseCase_Factory create(Provider<DeliveryDaoV5> deliveryDaoV5Provider,
      Provider<DeliveryDao> deliveryDaoAsyncProvider) {
    return new DeliveryUseCase_Factory(deliveryDaoV5Provider, deliveryDaoAsyncProvider);
  }

  public static DeliveryUseCase newInstance(DeliveryDaoV5 deliveryDaoV5,
      DeliveryDao deliveryDaoAsync) {
    return new DeliveryUseCase(deliveryDaoV5, deliveryDaoAsync);
  }
}
