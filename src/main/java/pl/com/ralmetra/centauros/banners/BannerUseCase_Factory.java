/*
 * Dagger factory for BannerUseCase: it holds a provider for BannerDaoV5 and builds a new use case
 * from it on each request, with static helpers to make the factory or an instance directly.
 */
package pl.com.ralmetra.centauros.banners;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.BannerDaoV5;

public final class BannerUseCase_Factory implements Factory<BannerUseCase> {
  private final Provider<BannerDaoV5> bannerDaoV5Provider;

  public BannerUseCase_Factory(Provider<BannerDaoV5> bannerDaoV5Provider) {
    this.bannerDaoV5Provider = bannerDaoV5Provider;
  }

  @Override
  public BannerUseCase get() {
    // Nothing is cached here, so each get() builds a new BannerUseCase around whatever instance
    // the DAO provider returns at that moment.
    return newInstance(bannerDaoV5Provider.get());
  }

  public static BannerUseCase_Factory create(Provider<BannerDaoV5> bannerDaoV5Provider) {
    return new BannerUseCase_Factory(bannerDaoV5Provider);
  }

  public static BannerUseCase newInstance(BannerDaoV5 bannerDaoV5) {
    return new BannerUseCase(bannerDaoV5);
  }
}
