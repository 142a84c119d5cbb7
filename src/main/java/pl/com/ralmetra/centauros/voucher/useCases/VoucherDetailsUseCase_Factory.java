/*
 * Assembles VoucherDetailsUseCase from seven collaborators: a limited-offer vouchers count use
 * case, VoucherRegulationUseCase, the nested ActivateVoucherUseCase, newsletter and
 * notification-registration use cases for limited offers, LimitedOfferVouchersCase and
 * RegulationsLinkDownloadUseCase. The providers are captured once, either by the constructor or
 * through create(), and get() resolves each one freshly and forwards the results to newInstance().
 * ActivateVoucherUseCase arrives through its own provider, so it is built wherever that provider
 * gets it, such as the separate ActivateVoucherUseCase factory, rather than here from a
 * LoyaltyDao.
 */
package pl.com.ralmetra.centauros.voucher.useCases;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.RegulationsLinkDownloadUseCase;
import pl.com.ralmetra.centauros.notifications.useCase.LimitedOfferInNewsletterUseCase;
import pl.com.ralmetra.centauros.notifications.useCase.LimitedOfferRegisterInNotificationUseCase;
import pl.com.ralmetra.centauros.notifications.useCase.LimitedOfferVouchersCase;
import pl.com.ralmetra.centauros.notifications.useCase.LimitedOfferVouchersCountUseCase;

public final class VoucherDetailsUseCase_Factory implements Factory<VoucherDetailsUseCase> {
  private final Provider<LimitedOfferVouchersCountUseCase> limitedOfferVouchersCountUseCaseProvider;

  private final Provider<VoucherRegulationUseCase> voucherRegulationUseCaseProvider;

  /**
   * Held like the others, so the activation use case comes from its own binding instead of being
   * constructed inside this factory.
   */
  private final Provider<VoucherDetailsUseCase.ActivateVoucherUseCase> activateVoucherUseCaseProvider;

  /**
   * Yields LimitedOfferInNewsletterUseCase, which is passed as the fourth argument under the name
   * newsletterUseCase.
   */
  private final Provider<LimitedOfferInNewsletterUseCase> newsletterUseCaseProvider;

  private final Provider<LimitedOfferRegisterInNotificationUseCase> limitedOfferRegisterInNotificationUseCaseProvider;

  /**
   * The field name differs from its type; get() passes its value as the sixth argument, the
   * fastActionUseCase parameter of newInstance().
   */
  private final Provider<LimitedOfferVouchersCase> fastActionUseCaseProvider;

  private final Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider;

  public VoucherDetailsUseCase_Factory(
      Provider<LimitedOfferVouchersCountUseCase> limitedOfferVouchersCountUseCaseProvider,
      Provider<VoucherRegulationUseCase> voucherRegulationUseCaseProvider,
      Provider<VoucherDetailsUseCase.ActivateVoucherUseCase> activateVoucherUseCaseProvider,
      Provider<LimitedOfferInNewsletterUseCase> newsletterUseCaseProvider,
      Provider<LimitedOfferRegisterInNotificationUseCase> limitedOfferRegisterInNotificationUseCaseProvider,
      Provider<LimitedOfferVouchersCase> fastActionUseCaseProvider,
      Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider) {
    this.limitedOfferVouchersCountUseCaseProvider = limitedOfferVouchersCountUseCaseProvider;
    this.voucherRegulationUseCaseProvider = voucherRegulationUseCaseProvider;
    this.activateVoucherUseCaseProvider = activateVoucherUseCaseProvider;
    this.newsletterUseCaseProvider = newsletterUseCaseProvider;
    this.limitedOfferRegisterInNotificationUseCaseProvider = limitedOfferRegisterInNotificationUseCaseProvider;
    this.fastActionUseCaseProvider = fastActionUseCaseProvider;
    this.regulationsLinkDownloadUseCaseProvider = regulationsLinkDownloadUseCaseProvider;
  }

  @Override
  public VoucherDetailsUseCase get() {
    // Resolves all seven providers left to right in field order and passes them positionally, so
    // any reordering of the VoucherDetailsUseCase constructor parameters must be mirrored here and
    // in newInstance(); a provider that throws aborts the whole build before the constructor runs.
    return newInstance(limitedOfferVouchersCountUseCaseProvider.get(), voucherRegulationUseCaseProvider.get(), activateVoucherUseCaseProvider.get(), newsletterUseCaseProvider.get(), limitedOfferRegisterInNotificationUseCaseProvider.get(), fastActionUseCaseProvider.get(), regulationsLinkDownloadUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same seven providers in the same order and
   * doing nothing beyond storing them.
   */
  public static VoucherDetailsUseCase_Factory create(
      Provider<LimitedOfferVouchersCountUseCase> limitedOfferVouchersCountUseCaseProvider,
      Provider<VoucherRegulationUseCase> voucherRegulationUseCaseProvider,
      Provider<VoucherDetailsUseCase.ActivateVoucherUseCase> activateVoucherUseCaseProvider,
      Provider<LimitedOfferInNewsletterUseCase> newsletterUseCaseProvider,
      Provider<LimitedOfferRegisterInNotificationUseCase> limitedOfferRegisterInNotificationUseCaseProvider,
      Provider<LimitedOfferVouchersCase> fastActionUseCaseProvider,
      Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider) {
    return new VoucherDetailsUseCase_Factory(limitedOfferVouchersCountUseCaseProvider, voucherRegulationUseCaseProvider, activateVoucherUseCaseProvider, newsletterUseCaseProvider, limitedOfferRegisterInNotificationUseCaseProvider, fastActionUseCaseProvider, regulationsLinkDownloadUseCaseProvider);
  }

  /**
   * Builds the use case directly from resolved instances without providers; get() funnels through
   * here so construction lives in one place.
   */
  public static VoucherDetailsUseCase newInstance(
      LimitedOfferVouchersCountUseCase limitedOfferVouchersCountUseCase,
      VoucherRegulationUseCase voucherRegulationUseCase,
      VoucherDetailsUseCase.ActivateVoucherUseCase activateVoucherUseCase,
      LimitedOfferInNewsletterUseCase newsletterUseCase,
      LimitedOfferRegisterInNotificationUseCase limitedOfferRegisterInNotificationUseCase,
      LimitedOfferVouchersCase fastActionUseCase,
      RegulationsLinkDownloadUseCase regulationsLinkDownloadUseCase) {
    return new VoucherDetailsUseCase(limitedOfferVouchersCountUseCase, voucherRegulationUseCase, activateVoucherUseCase, newsletterUseCase, limitedOfferRegisterInNotificationUseCase, fastActionUseCase, regulationsLinkDownloadUseCase);
  }
}
