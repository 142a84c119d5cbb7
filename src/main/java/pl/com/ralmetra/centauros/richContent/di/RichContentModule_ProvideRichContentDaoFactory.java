/*
 * Builds a RichContentDao from a ProductDaoV5 and a Gson instance. Both are pulled from providers
 * on each get and passed to the held RichContentModule.
 */
package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.google.gson.Gson;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.richContent.domain.dao.RichContentDao;

/**
 * Dagger factory for RichContentDao, reached through the module method provideRichContentDao. Every get
 * repeats the module call.
 */
public final class RichContentModule_ProvideRichContentDaoFactory implements dagger.internal.Factory<RichContentDao> {
  private final RichContentModule module;
  /**
   * Fetched first in get.
   */
  private final Provider<ProductDaoV5> productDaoV5Provider;
  /**
   * Fetched second, once the ProductDaoV5 is in hand.
   */
  private final Provider<Gson> gsonV5Provider;

  public RichContentModule_ProvideRichContentDaoFactory(RichContentModule module, Provider<ProductDaoV5> productDaoV5Provider, Provider<Gson> gsonV5Provider) {
    this.module = module;
    this.productDaoV5Provider = productDaoV5Provider;
    this.gsonV5Provider = gsonV5Provider;
  }

  @Override
  public RichContentDao get() {
    // A new module call on each get: the DAO and Gson are read in argument order, and a failure in
    // either skips the module.
    return provideRichContentDao(module, productDaoV5Provider.get(), gsonV5Provider.get());
  }

  /**
   * Only forwards to the constructor.
   */
  public static RichContentModule_ProvideRichContentDaoFactory create(RichContentModule module, Provider<ProductDaoV5> productDaoV5Provider, Provider<Gson> gsonV5Provider) {
    return new RichContentModule_ProvideRichContentDaoFactory(module, productDaoV5Provider, gsonV5Provider);
  }

  /**
   * Usable with ready instances. A null DAO from the module is turned into an exception.
   */
  public static RichContentDao provideRichContentDao(RichContentModule instance, ProductDaoV5 productDaoV5, Gson gsonV5) {
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentDao(productDaoV5, gsonV5));
  }
}
