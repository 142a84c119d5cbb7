/*
 * Supplies NewsletterDao objects through the module's newslettreDao method, feeding it a Retrofit
 * pulled from the stored provider each time get() runs; the static create and newslettreDao
 * helpers build the factory and make the call without needing an instance.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.NewsletterDao;

import retrofit2.Retrofit;

public final class WebModule_NewslettreDaoFactory implements Factory<NewsletterDao> {
  private final WebModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebModule_NewslettreDaoFactory(WebModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsletterDao get() {
    // The Retrofit is fetched per call, so the provider is consulted on every request.
    return newslettreDao(module, retrofitProvider.get());
  }

  public static WebModule_NewslettreDaoFactory create(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebModule_NewslettreDaoFactory(module, retrofitProvider);
  }

  public static NewsletterDao newslettreDao(WebModule instance, Retrofit retrofit) {
    // If the module returns null, this fails here with a NullPointerException instead of at the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.newslettreDao(retrofit));
  }
}
