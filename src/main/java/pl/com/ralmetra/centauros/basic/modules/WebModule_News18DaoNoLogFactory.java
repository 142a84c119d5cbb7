/*
 * Produces a second News18Dao binding, routed through the module's news18DaoNoLog method instead
 * of news18Dao, so the two factories yield the same type from different module methods, each with
 * its own Retrofit provider.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.News18Dao;

import retrofit2.Retrofit;

public final class WebModule_News18DaoNoLogFactory implements Factory<News18Dao> {
  private final WebModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebModule_News18DaoNoLogFactory(WebModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public News18Dao get() {
    // Nothing is cached; both the provider and the module method run each time.
    return news18DaoNoLog(module, retrofitProvider.get());
  }

  public static WebModule_News18DaoNoLogFactory create(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebModule_News18DaoNoLogFactory(module, retrofitProvider);
  }

  public static News18Dao news18DaoNoLog(WebModule instance, Retrofit retrofit) {
    // The module's result is rejected with a NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(instance.news18DaoNoLog(retrofit));
  }
}
