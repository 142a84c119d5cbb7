/*
 * Feeds Dagger the result of the module method mapApi, with its Retrofit provider stored as
 * retrofitProvider. get fetches a Retrofit and hands it to the static mapApi helper, which calls
 * the module and throws if the result is null.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.InpostDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for InpostDao, reached through the module method mapApi. Every get
 * repeats the module call.
 */
public final class WebModule_MapApiFactory implements dagger.internal.Factory<InpostDao> {
  private final WebModule module;
  private final Provider<Retrofit> retrofitProvider;

  public WebModule_MapApiFactory(WebModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InpostDao get() {
    return mapApi(module, retrofitProvider.get());
  }

  public static WebModule_MapApiFactory create(WebModule module, Provider<Retrofit> retrofitProvider) {
    return new WebModule_MapApiFactory(module, retrofitProvider);
  }

  public static InpostDao mapApi(WebModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when instance.mapApi returns null, so
    // get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.mapApi(retrofit));
  }
}
