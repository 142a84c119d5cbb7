/*
 * Supplies DeliveryDao to Dagger by combining a stored WebModule with a Retrofit provider. get
 * gets a Retrofit and calls the static deliveryDao method, which runs the module method and
 * applies a non-null check.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for DeliveryDao, reached through the module method deliveryDao. Every get
 * repeats the module call.
 */
public final class WebModule_DeliveryDaoFactory implements dagger.internal.Factory<DeliveryDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_DeliveryDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public DeliveryDao get() {
    return deliveryDao(module, builderProvider.get());
  }

  public static WebModule_DeliveryDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_DeliveryDaoFactory(module, builderProvider);
  }

  public static DeliveryDao deliveryDao(WebModule instance, Retrofit builder) {
    // If the module's deliveryDao returns null, NullPointerException is thrown here rather than
    // passing null on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.deliveryDao(builder));
  }
}
