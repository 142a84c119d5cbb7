/*
 * Fills a SearchSuggestedFragment's analytics helper and deep-link parsing use case from two
 * providers. On every call, injectMembers takes one value from each provider and passes it to a
 * static setter, which assigns the fragment's field directly. Both fields must therefore stay
 * non-private and visible in this package.
 */
package pl.com.ralmetra.centauros.suggestion;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.deepLinking.ParseDeepLinkUrlUseCase;

public final class SearchSuggestedFragment_MembersInjector implements MembersInjector<SearchSuggestedFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ParseDeepLinkUrlUseCase> deepLinkUrlUseCaseProvider;

  public SearchSuggestedFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ParseDeepLinkUrlUseCase> deepLinkUrlUseCaseProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deepLinkUrlUseCaseProvider = deepLinkUrlUseCaseProvider;
  }

  public static MembersInjector<SearchSuggestedFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ParseDeepLinkUrlUseCase> deepLinkUrlUseCaseProvider) {
    return new SearchSuggestedFragment_MembersInjector(analyticsHelperProvider, deepLinkUrlUseCaseProvider);
  }

  @Override
  public void injectMembers(SearchSuggestedFragment instance) {
    // Calling injectMembers again replaces both fields with whatever the providers return at that
    // point.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectDeepLinkUrlUseCase(instance, deepLinkUrlUseCaseProvider.get());
  }

  /**
   * Usable without the injector; whatever is passed, including null, is stored as it is.
   */
  public static void injectAnalyticsHelper(SearchSuggestedFragment instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectDeepLinkUrlUseCase(SearchSuggestedFragment instance,
      ParseDeepLinkUrlUseCase deepLinkUrlUseCase) {
    instance.deepLinkUrlUseCase = deepLinkUrlUseCase;
  }
}
