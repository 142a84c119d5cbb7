/*
 * Supplies GiftCardDao to Dagger by holding a WebModule and a Retrofit provider. get asks the
 * provider for a Retrofit and delegates to the static giftCardDao method, which calls the module
 * and rejects a null result.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.GiftCardDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for GiftCardDao, reached through the module method giftCardDao. Every get
 * repeats the module call.
 */
public final class WebModule_GiftCardDaoFactory implements dagger.internal.Factory<GiftCardDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_GiftCardDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public GiftCardDao get() {
    // The provider is read on each call, so the module gets whatever Retrofit the provider returns
    // at the time.
    return giftCardDao(module, builderProvider.get());
  }

  public static WebModule_GiftCardDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_GiftCardDaoFactory(module, builderProvider);
  }

  public static GiftCardDao giftCardDao(WebModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.giftCardDao(builder));
  }
}
