/*
 * Builds CharityUseCase objects on demand from three DAO providers. create() only wraps the
 * providers, so no DAO is fetched until get() runs. get() then asks each provider for a value and
 * hands all three to the constructor through newInstance, which can also be called directly with
 * DAOs already in hand.
 */
package pl.com.ralmetra.centauros.csr.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CharitiesDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.CharityDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ShopDaoV5;

public final class CharityUseCase_Factory implements Factory<CharityUseCase> {
  private final Provider<CharityDao> charityDaoProvider;

  private final Provider<ShopDaoV5> shopDaoV5Provider;

  private final Provider<CharitiesDao> charitiesDaoProvider;

  public CharityUseCase_Factory(Provider<CharityDao> charityDaoProvider,
      Provider<ShopDaoV5> shopDaoV5Provider, Provider<CharitiesDao> charitiesDaoProvider) {
    this.charityDaoProvider = charityDaoProvider;
    this.shopDaoV5Provider = shopDaoV5Provider;
    this.charitiesDaoProvider = charitiesDaoProvider;
  }

  @Override
  public CharityUseCase get() {
    // Java evaluates arguments left to right, so the charity DAO is requested first, then the shop
    // DAO, then the charities DAO. Nothing is cached, so each call yields a new use case.
    return newInstance(charityDaoProvider.get(), shopDaoV5Provider.get(), charitiesDaoProvider.get());
  }

  public static CharityUseCase_Factory create(Provider<CharityDao> charityDaoProvider,
      Provider<ShopDaoV5> shopDaoV5Provider, Provider<CharitiesDao> charitiesDaoProvider) {
    return new CharityUseCase_Factory(charityDaoProvider, shopDaoV5Provider, charitiesDaoProvider);
  }

  public static CharityUseCase newInstance(CharityDao charityDao, ShopDaoV5 shopDaoV5,
      CharitiesDao charitiesDao) {
    return new CharityUseCase(charityDao, shopDaoV5, charitiesDao);
  }
}
