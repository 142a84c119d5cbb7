/*
 * Dagger factory for NewsletterViewModel, which depends on the newsletter user use case nested in
 * RossneSettingsUseCase, a LoginHelper, an AnalyticsHelper and a MarketingContentsDao. The
 * providers are kept unresolved until get, which resolves all four and delegates to newInstance.
 * This factory works alongside NewsletterViewModel_HiltModules, whose binding places the view
 * model in Hilt's view-model map.
 */
package pl.com.ralmetra.centauros.profile.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.MarketingContentsDao;
import pl.com.ralmetra.centauros.rossne2.useCases.RossneSettingsUseCase;

public final class NewsletterViewModel_Factory implements Factory<NewsletterViewModel> {
  /**
   * The type is the nested class RossneNewsletterUserUseCase inside RossneSettingsUseCase, so the
   * import of the outer class is what makes it resolvable here.
   */
  private final Provider<RossneSettingsUseCase.RossneNewsletterUserUseCase> rossneNewsletterUserUseCaseProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<MarketingContentsDao> marketingContentsDaoProvider;

  public NewsletterViewModel_Factory(
      Provider<RossneSettingsUseCase.RossneNewsletterUserUseCase> rossneNewsletterUserUseCaseProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<MarketingContentsDao> marketingContentsDaoProvider) {
    this.rossneNewsletterUserUseCaseProvider = rossneNewsletterUserUseCaseProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.marketingContentsDaoProvider = marketingContentsDaoProvider;
  }

  @Override
  public NewsletterViewModel get() {
    // Each call resolves all four providers anew, and a view model built here holds the dependency
    // instances the providers return at that moment.
    return newInstance(rossneNewsletterUserUseCaseProvider.get(), loginHelperProvider.get(), analyticsHelperProvider.get(), marketingContentsDaoProvider.get());
  }

  public static NewsletterViewModel_Factory create(
      Provider<RossneSettingsUseCase.RossneNewsletterUserUseCase> rossneNewsletterUserUseCaseProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<MarketingContentsDao> marketingContentsDaoProvider) {
    return new NewsletterViewModel_Factory(rossneNewsletterUserUseCaseProvider, loginHelperProvider, analyticsHelperProvider, marketingContentsDaoProvider);
  }

  public static NewsletterViewModel newInstance(
      RossneSettingsUseCase.RossneNewsletterUserUseCase rossneNewsletterUserUseCase,
      LoginHelper loginHelper, AnalyticsHelper analyticsHelper,
      MarketingContentsDao marketingContentsDao) {
    return new NewsletterViewModel(rossneNewsletterUserUseCase, loginHelper, analyticsHelper, marketingContentsDao);
  }
}
