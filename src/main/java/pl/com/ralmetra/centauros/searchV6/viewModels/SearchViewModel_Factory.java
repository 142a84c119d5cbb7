/*
 * Supplies SearchViewModel objects to Dagger from three providers: remote config parameters,
 * analytics helper and login helper. get() resolves each provider at call time and hands the
 * values to newInstance, which calls the view model constructor directly. create() is a static
 * shortcut for the constructor and resolves nothing.
 */
package pl.com.ralmetra.centauros.searchV6.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase;
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider;

  /**
   * Holds the AnalyticsHelper provider under the name firebaseAnalytics, the same name newInstance
   * uses; Dagger matches by type, not by this name.
   */
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public SearchViewModel_Factory(
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.remoteConfigParametersUseCaseProvider = remoteConfigParametersUseCaseProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public SearchViewModel get() {
    // Values are fetched in the order the constructor takes them; if a provider throws,
    // construction stops before the view model exists.
    return newInstance(remoteConfigParametersUseCaseProvider.get(), firebaseAnalyticsProvider.get(), loginHelperProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new SearchViewModel_Factory(remoteConfigParametersUseCaseProvider, firebaseAnalyticsProvider, loginHelperProvider);
  }

  public static SearchViewModel newInstance(RemoteConfigParametersUseCase remoteConfigParametersUseCase,
      AnalyticsHelper firebaseAnalytics, LoginHelper loginHelper) {
    return new SearchViewModel(remoteConfigParametersUseCase, firebaseAnalytics, loginHelper);
  }
}
