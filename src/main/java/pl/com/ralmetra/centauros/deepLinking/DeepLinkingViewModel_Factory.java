/*
 * Builds DeepLinkingViewModel objects for Dagger from five providers: an Android Context, the
 * URL-parsing and short-link use cases, the dashboard-intent use case and the analytics helper.
 * get resolves the Context, the dashboard use case and the analytics helper at once. It wraps the
 * two link use cases in Lazy, so the view model triggers their creation only when it first uses
 * them.
 */
package pl.com.ralmetra.centauros.deepLinking;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;

public final class DeepLinkingViewModel_Factory implements Factory<DeepLinkingViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ParseDeepLinkUrlUseCase> parseDeepLinkUrlUseCaseProvider;

  private final Provider<ShortLinkUseCase> shortLinkUseCaseProvider;

  private final Provider<AddDashboardActivityIntentIfRequiredUseCase> addDashboardActivityIntentIfRequiredUseCaseProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public DeepLinkingViewModel_Factory(Provider<Context> contextProvider,
      Provider<ParseDeepLinkUrlUseCase> parseDeepLinkUrlUseCaseProvider,
      Provider<ShortLinkUseCase> shortLinkUseCaseProvider,
      Provider<AddDashboardActivityIntentIfRequiredUseCase> addDashboardActivityIntentIfRequiredUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.contextProvider = contextProvider;
    this.parseDeepLinkUrlUseCaseProvider = parseDeepLinkUrlUseCaseProvider;
    this.shortLinkUseCaseProvider = shortLinkUseCaseProvider;
    this.addDashboardActivityIntentIfRequiredUseCaseProvider = addDashboardActivityIntentIfRequiredUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public DeepLinkingViewModel get() {
    // Each Lazy from DoubleCheck.lazy caches the first object it obtains, so repeated get calls on
    // the same Lazy inside one view model return one instance. A second view model built by
    // another call here receives new Lazy wrappers.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(parseDeepLinkUrlUseCaseProvider), DoubleCheck.lazy(shortLinkUseCaseProvider), addDashboardActivityIntentIfRequiredUseCaseProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Returns a new factory on each call.
   */
  public static DeepLinkingViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ParseDeepLinkUrlUseCase> parseDeepLinkUrlUseCaseProvider,
      Provider<ShortLinkUseCase> shortLinkUseCaseProvider,
      Provider<AddDashboardActivityIntentIfRequiredUseCase> addDashboardActivityIntentIfRequiredUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new DeepLinkingViewModel_Factory(contextProvider, parseDeepLinkUrlUseCaseProvider, shortLinkUseCaseProvider, addDashboardActivityIntentIfRequiredUseCaseProvider, analyticsHelperProvider);
  }

  /**
   * Accepts Lazy wrappers for the two link use cases rather than instances, so a caller that
   * bypasses the providers must supply Lazy objects itself.
   */
  public static DeepLinkingViewModel newInstance(Context context,
      Lazy<ParseDeepLinkUrlUseCase> parseDeepLinkUrlUseCase,
      Lazy<ShortLinkUseCase> shortLinkUseCase,
      AddDashboardActivityIntentIfRequiredUseCase addDashboardActivityIntentIfRequiredUseCase,
      AnalyticsHelper analyticsHelper) {
    return new DeepLinkingViewModel(context, parseDeepLinkUrlUseCase, shortLinkUseCase, addDashboardActivityIntentIfRequiredUseCase, analyticsHelper);
  }
}
