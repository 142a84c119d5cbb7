/*
 * Turns a DeliveryDaoV5 from its provider into a DeliveryRepository through
 * RepositoriesModule.INSTANCE, keeping no state beyond that one provider.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDaoV5;
import pl.com.ralmetra.centauros.dashboard.domain.delivery.DeliveryRepository;

/**
 * Dagger factory for DeliveryRepository, reached through the module method provideDeliveryRepository. Every get
 * repeats the module call.
 */
public final class RepositoriesModule_ProvideDeliveryRepositoryFactory implements dagger.internal.Factory<DeliveryRepository> {
  private final Provider<DeliveryDaoV5> deliveryDaoV5Provider;

  public RepositoriesModule_ProvideDeliveryRepositoryFactory(Provider<DeliveryDaoV5> deliveryDaoV5Provider) {
    this.deliveryDaoV5Provider = deliveryDaoV5Provider;
  }

  @Override
  public DeliveryRepository get() {
    // The DAO is resolved on every call, so a new get reuses an earlier DAO only if the provider
    // itself returns the same one.
    return provideDeliveryRepository(deliveryDaoV5Provider.get());
  }

  public static RepositoriesModule_ProvideDeliveryRepositoryFactory create(Provider<DeliveryDaoV5> deliveryDaoV5Provider) {
    return new RepositoriesModule_ProvideDeliveryRepositoryFactory(deliveryDaoV5Provider);
  }

  public static DeliveryRepository provideDeliveryRepository(DeliveryDaoV5 deliveryDaoV5) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // neither get nor this method hands back a null repository.
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideDeliveryRepository(deliveryDaoV5));
  }
}
