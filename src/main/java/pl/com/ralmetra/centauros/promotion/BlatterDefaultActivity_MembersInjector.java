/*
 * Fills three fields of a BlatterDefaultActivity: a product DAO, a magazine DAO and a URL manager.
 * injectMembers asks each stored provider for a value in that order and writes it through the
 * static inject methods. Those methods assign the activity's fields directly, so the fields must
 * be visible from this package.
 */
package pl.com.ralmetra.centauros.promotion;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.modules.client.UrlManager;
import pl.com.ralmetra.centauros.basic.webApi.dao.MagazineDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;

public final class BlatterDefaultActivity_MembersInjector implements MembersInjector<BlatterDefaultActivity> {
  private final Provider<ProductDaoV5> productDaoV5Provider;

  private final Provider<MagazineDao> magazineDaoProvider;

  private final Provider<UrlManager> urlManagerProvider;

  public BlatterDefaultActivity_MembersInjector(Provider<ProductDaoV5> productDaoV5Provider,
      Provider<MagazineDao> magazineDaoProvider, Provider<UrlManager> urlManagerProvider) {
    this.productDaoV5Provider = productDaoV5Provider;
    this.magazineDaoProvider = magazineDaoProvider;
    this.urlManagerProvider = urlManagerProvider;
  }

  public static MembersInjector<BlatterDefaultActivity> create(
      Provider<ProductDaoV5> productDaoV5Provider, Provider<MagazineDao> magazineDaoProvider,
      Provider<UrlManager> urlManagerProvider) {
    return new BlatterDefaultActivity_MembersInjector(productDaoV5Provider, magazineDaoProvider, urlManagerProvider);
  }

  @Override
  public void injectMembers(BlatterDefaultActivity instance) {
    // Every provider is called on each injection, so injecting the same activity twice replaces
    // its fields with whatever the providers return at that time.
    injectProductDaoV5(instance, productDaoV5Provider.get());
    injectMagazineDao(instance, magazineDaoProvider.get());
    injectUrlManager(instance, urlManagerProvider.get());
  }

  /**
   * The static setters let other code assign one field with an already-resolved value without
   * building the injector.
   */
  public static void injectProductDaoV5(BlatterDefaultActivity instance,
      ProductDaoV5 productDaoV5) {
    instance.productDaoV5 = productDaoV5;
  }

  public static void injectMagazineDao(BlatterDefaultActivity instance,
      MagazineDao magazineDao) {
    instance.magazineDao = magazineDao;
  }

  public static void injectUrlManager(BlatterDefaultActivity instance, UrlManager urlManager) {
    instance.urlManager = urlManager;
  }
}
