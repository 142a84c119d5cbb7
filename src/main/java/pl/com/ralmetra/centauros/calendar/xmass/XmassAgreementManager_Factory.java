/*
 * Builds XmassAgreementManager objects for Dagger. The factory keeps three Providers, one for each
 * constructor dependency. Each get() asks every provider for a value and passes the values to
 * newInstance. create wraps given providers in a new factory, and newInstance builds the manager
 * directly from dependencies that are already resolved.
 */
package pl.com.ralmetra.centauros.calendar.xmass;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.RegulationsLinkDownloadUseCase;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.MarketingContentsDao;

public final class XmassAgreementManager_Factory implements Factory<XmassAgreementManager> {
  private final Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider;

  private final Provider<MarketingContentsDao> marketingContentsDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public XmassAgreementManager_Factory(
      Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider,
      Provider<MarketingContentsDao> marketingContentsDaoProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.regulationsLinkDownloadUseCaseProvider = regulationsLinkDownloadUseCaseProvider;
    this.marketingContentsDaoProvider = marketingContentsDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public XmassAgreementManager get() {
    // Each call reads all three providers in constructor-argument order. Whether two managers
    // share a dependency depends on how each provider is scoped, not on this factory.
    return newInstance(regulationsLinkDownloadUseCaseProvider.get(), marketingContentsDaoProvider.get(), loginHelperProvider.get());
  }

  public static XmassAgreementManager_Factory create(
      Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider,
      Provider<MarketingContentsDao> marketingContentsDaoProvider,
      Provider<LoginHelper> loginHelperProvider) {
    // Does no validation or caching, so each call returns a new factory over the same providers.
    return new XmassAgreementManager_Factory(regulationsLinkDownloadUseCaseProvider, marketingContentsDaoProvider, loginHelperProvider);
  }

  public static XmassAgreementManager newInstance(
      RegulationsLinkDownloadUseCase regulationsLinkDownloadUseCase,
      MarketingContentsDao marketingContentsDao, LoginHelper loginHelper) {
    // Arguments must stay in the order of XmassAgreementManager's constructor. This is the only
    // place in this class that calls that constructor.
    return new XmassAgreementManager(regulationsLinkDownloadUseCase, marketingContentsDao, loginHelper);
  }
}
