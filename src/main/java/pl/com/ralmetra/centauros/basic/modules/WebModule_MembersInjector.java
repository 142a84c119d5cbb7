/*
 * Applies WebModule's five Retrofit-taking methods to an existing WebModule instance. The
 * constructor stores five Provider<Retrofit> fields. injectMembers pulls one Retrofit from each
 * and passes it to the matching static inject helper, which calls the module method and returns
 * its result. injectMembers drops those returned objects, so the only lasting effect is whatever
 * the module methods themselves do to the instance.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.InpostDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingV5Dao;
import pl.com.ralmetra.centauros.payU.dao.PayUDaoAsync;

import retrofit2.Retrofit;

public final class WebModule_MembersInjector implements MembersInjector<WebModule> {
  /**
   * Despite their names, all five provider fields yield a Retrofit, not a DAO; each name only
   * picks which module method receives that Retrofit.
   */
  private final Provider<Retrofit> payUDaoAsyncProvider;

  private final Provider<Retrofit> shoppingDaoProvider;

  private final Provider<Retrofit> authDaoV5Provider;

  private final Provider<Retrofit> mapApiProvider;

  private final Provider<Retrofit> tokenRefreshmentProvider;

  public WebModule_MembersInjector(Provider<Retrofit> payUDaoAsyncProvider,
      Provider<Retrofit> shoppingDaoProvider, Provider<Retrofit> authDaoV5Provider,
      Provider<Retrofit> mapApiProvider, Provider<Retrofit> tokenRefreshmentProvider) {
    this.payUDaoAsyncProvider = payUDaoAsyncProvider;
    this.shoppingDaoProvider = shoppingDaoProvider;
    this.authDaoV5Provider = authDaoV5Provider;
    this.mapApiProvider = mapApiProvider;
    this.tokenRefreshmentProvider = tokenRefreshmentProvider;
  }

  public static MembersInjector<WebModule> create(Provider<Retrofit> payUDaoAsyncProvider,
      Provider<Retrofit> shoppingDaoProvider, Provider<Retrofit> authDaoV5Provider,
      Provider<Retrofit> mapApiProvider, Provider<Retrofit> tokenRefreshmentProvider) {
    return new WebModule_MembersInjector(payUDaoAsyncProvider, shoppingDaoProvider, authDaoV5Provider, mapApiProvider, tokenRefreshmentProvider);
  }

  @Override
  public void injectMembers(WebModule instance) {
    // The calls run in a fixed order, payUDaoAsync first and tokenRefreshment last, and each
    // provider is queried exactly once per injection.
    injectPayUDaoAsync(instance, payUDaoAsyncProvider.get());
    injectShoppingDao(instance, shoppingDaoProvider.get());
    injectAuthDaoV5(instance, authDaoV5Provider.get());
    injectMapApi(instance, mapApiProvider.get());
    injectTokenRefreshment(instance, tokenRefreshmentProvider.get());
  }

  /**
   * Unlike the factories in this package, these helpers apply no null check to what the module
   * returns.
   */
  public static PayUDaoAsync injectPayUDaoAsync(WebModule instance, Retrofit payUDaoAsync) {
    return instance.payUDaoAsync(payUDaoAsync);
  }

  public static ShoppingV5Dao injectShoppingDao(WebModule instance, Retrofit shoppingDao) {
    return instance.shoppingDao(shoppingDao);
  }

  public static AuthDaoV5 injectAuthDaoV5(WebModule instance, Retrofit authDaoV5) {
    return instance.authDaoV5(authDaoV5);
  }

  public static InpostDao injectMapApi(WebModule instance, Retrofit mapApi) {
    return instance.mapApi(mapApi);
  }

  /**
   * Returns the same AuthDaoV5 type as injectAuthDaoV5 but goes through the module's
   * tokenRefreshment method with its own Retrofit.
   */
  public static AuthDaoV5 injectTokenRefreshment(WebModule instance, Retrofit tokenRefreshment) {
    return instance.tokenRefreshment(tokenRefreshment);
  }
}
