/*
 * Provides News18Dao through Dagger: the constructor stores a WebModule and a Retrofit provider,
 * and get() combines them by calling the module's news18Dao method.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.News18Dao;

import retrofit2.Retrofit;

public final class WebModule_News18DaoFactory implements Factory<News18Dao> {
  private final WebModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebModule_News18DaoFactory(WebModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public News18Dao get() {
    // A fresh Retrofit lookup and a new module call happen on every get().
    return news18Dao(module, retrofitProvider.get());
  }

  public static WebModule_News18DaoFactory create(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebModule_News18DaoFactory(module, retrofitProvider);
  }

  public static News18Dao news18Dao(WebModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.news18Dao(retrofit));
  }
}
