/*
 * Builds GiftCardMessageHelper objects for Dagger. The factory keeps a provider of GiftCardDao,
 * and each get() takes a DAO from it and passes it to the helper's constructor through
 * newInstance.
 */
package pl.com.ralmetra.centauros.giftcard.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.GiftCardDao;

public final class GiftCardMessageHelper_Factory implements Factory<GiftCardMessageHelper> {
  private final Provider<GiftCardDao> giftCardDaoProvider;

  public GiftCardMessageHelper_Factory(Provider<GiftCardDao> giftCardDaoProvider) {
    this.giftCardDaoProvider = giftCardDaoProvider;
  }

  @Override
  public GiftCardMessageHelper get() {
    return newInstance(giftCardDaoProvider.get());
  }

  public static GiftCardMessageHelper_Factory create(Provider<GiftCardDao> giftCardDaoProvider) {
    return new GiftCardMessageHelper_Factory(giftCardDaoProvider);
  }

  /**
   * Builds the helper straight from a GiftCardDao the caller already has, with no provider
   * involved.
   */
  public static GiftCardMessageHelper newInstance(GiftCardDao giftCardDao) {
    return new GiftCardMessageHelper(giftCardDao);
  }
}
