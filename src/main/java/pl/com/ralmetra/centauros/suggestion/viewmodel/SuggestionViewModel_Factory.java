/*
 * Builds SuggestionViewModel objects from six dependencies, each pulled from its own provider when
 * get() runs and passed by position to the view model's constructor. create stores the providers,
 * and newInstance is the bare constructor call. Each get() returns a new view model, so keeping
 * one instance per screen is left to whoever holds the result.
 */
package pl.com.ralmetra.centauros.suggestion.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase;
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.suggestion.usecase.SuggestionUseCase;

public final class SuggestionViewModel_Factory implements Factory<SuggestionViewModel> {
  private final Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<SuggestionUseCase> suggestionUseCaseProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ProductDaoV5> productDaoV5Provider;

  private final Provider<LoginHelper> loginHelperProvider;

  /**
   * No provider is read here, so a failing binding surfaces only on get().
   */
  public SuggestionViewModel_Factory(
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<SuggestionUseCase> suggestionUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ProductDaoV5> productDaoV5Provider, Provider<LoginHelper> loginHelperProvider) {
    this.remoteConfigParametersUseCaseProvider = remoteConfigParametersUseCaseProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.suggestionUseCaseProvider = suggestionUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.productDaoV5Provider = productDaoV5Provider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public SuggestionViewModel get() {
    // Providers are read left to right in constructor order. All six parameter types differ, so a
    // mismatched order here or in newInstance fails to compile instead of passing the wrong
    // object.
    return newInstance(remoteConfigParametersUseCaseProvider.get(), deliveryHelperProvider.get(), suggestionUseCaseProvider.get(), analyticsHelperProvider.get(), productDaoV5Provider.get(), loginHelperProvider.get());
  }

  public static SuggestionViewModel_Factory create(
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<SuggestionUseCase> suggestionUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ProductDaoV5> productDaoV5Provider, Provider<LoginHelper> loginHelperProvider) {
    return new SuggestionViewModel_Factory(remoteConfigParametersUseCaseProvider, deliveryHelperProvider, suggestionUseCaseProvider, analyticsHelperProvider, productDaoV5Provider, loginHelperProvider);
  }

  /**
   * Builds the view model from already-made dependencies without going through any provider.
   */
  public static SuggestionViewModel newInstance(
      RemoteConfigParametersUseCase remoteConfigParametersUseCase, DeliveryHelper deliveryHelper,
      SuggestionUseCase suggestionUseCase, AnalyticsHelper analyticsHelper,
      ProductDaoV5 productDaoV5, LoginHelper loginHelper) {
    return new SuggestionViewModel(remoteConfigParametersUseCase, deliveryHelper, suggestionUseCase, analyticsHelper, productDaoV5, loginHelper);
  }
}
