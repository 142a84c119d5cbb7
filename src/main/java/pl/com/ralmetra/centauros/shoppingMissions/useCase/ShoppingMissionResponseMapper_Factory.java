/*
 * Assembles ShoppingMissionResponseMapper objects for Dagger from three providers: the dashboard
 * media mapper, the login helper and the coupon use case. The providers are captured at
 * construction and queried only inside get. Each get call takes one value from each provider and
 * passes them, in that order, to newInstance. newInstance wraps the mapper constructor, so it is
 * the place to look if the constructor's parameters change.
 */
package pl.com.ralmetra.centauros.shoppingMissions.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardMediaMapper;
import pl.com.ralmetra.centauros.profile.useCases.CouponUseCase;

public final class ShoppingMissionResponseMapper_Factory implements Factory<ShoppingMissionResponseMapper> {
  private final Provider<DashboardMediaMapper> mediaMapperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<CouponUseCase> couponUseCaseProvider;

  public ShoppingMissionResponseMapper_Factory(Provider<DashboardMediaMapper> mediaMapperProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<CouponUseCase> couponUseCaseProvider) {
    this.mediaMapperProvider = mediaMapperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.couponUseCaseProvider = couponUseCaseProvider;
  }

  @Override
  public ShoppingMissionResponseMapper get() {
    // Argument order must stay media mapper, login helper, coupon use case to line up with the
    // constructor. Reordering the parameters there needs the same change here and in newInstance.
    return newInstance(mediaMapperProvider.get(), loginHelperProvider.get(), couponUseCaseProvider.get());
  }

  public static ShoppingMissionResponseMapper_Factory create(
      Provider<DashboardMediaMapper> mediaMapperProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<CouponUseCase> couponUseCaseProvider) {
    return new ShoppingMissionResponseMapper_Factory(mediaMapperProvider, loginHelperProvider, couponUseCaseProvider);
  }

  public static ShoppingMissionResponseMapper newInstance(DashboardMediaMapper mediaMapper,
      LoginHelper loginHelper, CouponUseCase couponUseCase) {
    return new ShoppingMissionResponseMapper(mediaMapper, loginHelper, couponUseCase);
  }
}
