/*
 * Produces VoucherViewModel instances from four dependencies: a CouponsDao, a DeliveryHelper,
 * VoucherDetailsUseCase and VoucherRegulationUseCase. The providers are stored at construction,
 * and each get() resolves all four and forwards them to newInstance(), which calls the view model
 * constructor with them in the same order. The two use cases come in through their own providers,
 * so the bindings that supply them, such as the factories in the useCases package, decide how they
 * are built.
 */
package pl.com.ralmetra.centauros.voucher.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao;
import pl.com.ralmetra.centauros.voucher.useCases.VoucherDetailsUseCase;
import pl.com.ralmetra.centauros.voucher.useCases.VoucherRegulationUseCase;

public final class VoucherViewModel_Factory implements Factory<VoucherViewModel> {
  private final Provider<CouponsDao> couponsDaoProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<VoucherDetailsUseCase> voucherDetailsUseCaseProvider;

  /**
   * VoucherRegulationUseCase is also a dependency of VoucherDetailsUseCase, so the view model and
   * the details use case each receive one from their own provider call; whether that is one shared
   * instance depends on its scoping.
   */
  private final Provider<VoucherRegulationUseCase> voucherRegulationUseCaseProvider;

  public VoucherViewModel_Factory(Provider<CouponsDao> couponsDaoProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<VoucherDetailsUseCase> voucherDetailsUseCaseProvider,
      Provider<VoucherRegulationUseCase> voucherRegulationUseCaseProvider) {
    this.couponsDaoProvider = couponsDaoProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.voucherDetailsUseCaseProvider = voucherDetailsUseCaseProvider;
    this.voucherRegulationUseCaseProvider = voucherRegulationUseCaseProvider;
  }

  @Override
  public VoucherViewModel get() {
    return newInstance(couponsDaoProvider.get(), deliveryHelperProvider.get(), voucherDetailsUseCaseProvider.get(), voucherRegulationUseCaseProvider.get());
  }

  public static VoucherViewModel_Factory create(Provider<CouponsDao> couponsDaoProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<VoucherDetailsUseCase> voucherDetailsUseCaseProvider,
      Provider<VoucherRegulationUseCase> voucherRegulationUseCaseProvider) {
    return new VoucherViewModel_Factory(couponsDaoProvider, deliveryHelperProvider, voucherDetailsUseCaseProvider, voucherRegulationUseCaseProvider);
  }

  public static VoucherViewModel newInstance(CouponsDao couponsDao, DeliveryHelper deliveryHelper,
      VoucherDetailsUseCase voucherDetailsUseCase,
      VoucherRegulationUseCase voucherRegulationUseCase) {
    return new VoucherViewModel(couponsDao, deliveryHelper, voucherDetailsUseCase, voucherRegulationUseCase);
  }
}
