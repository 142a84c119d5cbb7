/*
 * Builds MobileAppVersionDao objects for Dagger by combining a fixed WebModule with a Retrofit
 * drawn from the provider on each request; the public static mobileAppVersionDao method makes the
 * actual module call and can be used without a factory object.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.MobileAppVersionDao;

import retrofit2.Retrofit;

public final class WebModule_MobileAppVersionDaoFactory implements Factory<MobileAppVersionDao> {
  private final WebModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebModule_MobileAppVersionDaoFactory(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MobileAppVersionDao get() {
    // Each call reads the provider again; no instance is cached here.
    return mobileAppVersionDao(module, retrofitProvider.get());
  }

  public static WebModule_MobileAppVersionDaoFactory create(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebModule_MobileAppVersionDaoFactory(module, retrofitProvider);
  }

  public static MobileAppVersionDao mobileAppVersionDao(WebModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.mobileAppVersionDao(retrofit));
  }
}
