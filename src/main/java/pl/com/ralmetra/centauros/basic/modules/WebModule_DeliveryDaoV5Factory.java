/*
 * Supplies DeliveryDaoV5 to Dagger from a stored WebModule and a Retrofit provider. Each get
 * obtains a Retrofit and hands it to the static deliveryDaoV5 method, which calls the module and
 * throws when the result is null.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDaoV5;
import retrofit2.Retrofit;

/**
 * Dagger factory for DeliveryDaoV5, reached through the module method deliveryDaoV5. Every get
 * repeats the module call.
 */
public final class WebModule_DeliveryDaoV5Factory implements dagger.internal.Factory<DeliveryDaoV5> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_DeliveryDaoV5Factory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public DeliveryDaoV5 get() {
    return deliveryDaoV5(module, builderProvider.get());
  }

  public static WebModule_DeliveryDaoV5Factory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_DeliveryDaoV5Factory(module, builderProvider);
  }

  public static DeliveryDaoV5 deliveryDaoV5(WebModule instance, Retrofit builder) {
    // checkNotNullFromProvides turns a null from instance.deliveryDaoV5 into NullPointerException,
    // so a returned DeliveryDaoV5 is never null.
    return Preconditions.checkNotNullFromProvides(instance.deliveryDaoV5(builder));
  }
}
