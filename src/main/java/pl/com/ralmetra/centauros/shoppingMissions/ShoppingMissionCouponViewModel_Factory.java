/*
 * Supplies ShoppingMissionCouponViewModel instances. get() reads a CouponUseCase and a
 * LoadMissionsUseCase from their providers and passes both to newInstance, which calls the view
 * model's constructor, so each get() yields a new view model.
 */
package pl.com.ralmetra.centauros.shoppingMissions;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.profile.useCases.CouponUseCase;
import pl.com.ralmetra.centauros.shoppingMissions.useCase.LoadMissionsUseCase;

public final class ShoppingMissionCouponViewModel_Factory implements Factory<ShoppingMissionCouponViewModel> {
  private final Provider<CouponUseCase> couponUseCaseProvider;

  private final Provider<LoadMissionsUseCase> missionsUseCaseProvider;

  public ShoppingMissionCouponViewModel_Factory(Provider<CouponUseCase> couponUseCaseProvider,
      Provider<LoadMissionsUseCase> missionsUseCaseProvider) {
    this.couponUseCaseProvider = couponUseCaseProvider;
    this.missionsUseCaseProvider = missionsUseCaseProvider;
  }

  @Override
  public ShoppingMissionCouponViewModel get() {
    // Arguments follow the constructor's order, with the coupon use case first; the two providers
    // have different types, so passing them in the wrong order to create() is a type error.
    return newInstance(couponUseCaseProvider.get(), missionsUseCaseProvider.get());
  }

  public static ShoppingMissionCouponViewModel_Factory create(
      Provider<CouponUseCase> couponUseCaseProvider,
      Provider<LoadMissionsUseCase> missionsUseCaseProvider) {
    return new ShoppingMissionCouponViewModel_Factory(couponUseCaseProvider, missionsUseCaseProvider);
  }

  public static ShoppingMissionCouponViewModel newInstance(CouponUseCase couponUseCase,
      LoadMissionsUseCase missionsUseCase) {
    return new ShoppingMissionCouponViewModel(couponUseCase, missionsUseCase);
  }
}
