/*
 * Builds ParseDeepLinkUrlUseCase objects for Dagger from two providers, one for AnalyticsHelper
 * and one for DeepLinkClassMapper. create only stores the providers in a new factory. get resolves
 * both and passes them to newInstance, which calls the constructor.
 */
package pl.com.ralmetra.centauros.deepLinking;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;

public final class ParseDeepLinkUrlUseCase_Factory implements Factory<ParseDeepLinkUrlUseCase> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DeepLinkClassMapper> deepLinkClassMapperProvider;

  public ParseDeepLinkUrlUseCase_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeepLinkClassMapper> deepLinkClassMapperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deepLinkClassMapperProvider = deepLinkClassMapperProvider;
  }

  @Override
  public ParseDeepLinkUrlUseCase get() {
    // Both providers are asked again on every call, so whether the helpers are shared or new
    // depends on how those providers are scoped.
    return newInstance(analyticsHelperProvider.get(), deepLinkClassMapperProvider.get());
  }

  public static ParseDeepLinkUrlUseCase_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeepLinkClassMapper> deepLinkClassMapperProvider) {
    return new ParseDeepLinkUrlUseCase_Factory(analyticsHelperProvider, deepLinkClassMapperProvider);
  }

  /**
   * Lets callers that already hold both objects build the use case without any providers.
   */
  public static ParseDeepLinkUrlUseCase newInstance(AnalyticsHelper analyticsHelper,
      DeepLinkClassMapper deepLinkClassMapper) {
    return new ParseDeepLinkUrlUseCase(analyticsHelper, deepLinkClassMapper);
  }
}
