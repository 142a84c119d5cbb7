/*
 * Fills a GtpAgreementFragment's regulationsLinkDownloadUseCase field. create and the constructor
 * only store the provider; injectMembers fetches one value per call and hands it to the static
 * setter, which assigns the field directly.
 */
package pl.com.ralmetra.centauros.gtp.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.RegulationsLinkDownloadUseCase;

public final class GtpAgreementFragment_MembersInjector implements MembersInjector<GtpAgreementFragment> {
  private final Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider;

  public GtpAgreementFragment_MembersInjector(
      Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider) {
    this.regulationsLinkDownloadUseCaseProvider = regulationsLinkDownloadUseCaseProvider;
  }

  public static MembersInjector<GtpAgreementFragment> create(
      Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider) {
    return new GtpAgreementFragment_MembersInjector(regulationsLinkDownloadUseCaseProvider);
  }

  @Override
  public void injectMembers(GtpAgreementFragment instance) {
    // get() is called on every injection, so whether fragments share one use case depends on the
    // provider's binding.
    injectRegulationsLinkDownloadUseCase(instance, regulationsLinkDownloadUseCaseProvider.get());
  }

  /**
   * Direct assignment requires the field to stay visible from this package.
   */
  public static void injectRegulationsLinkDownloadUseCase(GtpAgreementFragment instance,
      RegulationsLinkDownloadUseCase regulationsLinkDownloadUseCase) {
    instance.regulationsLinkDownloadUseCase = regulationsLinkDownloadUseCase;
  }
}
