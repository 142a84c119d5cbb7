/*
 * Injects the deep-link URL parsing use case into a DashboardBannerInfoView that already exists.
 * injectMembers fetches a value from the stored provider on each call and delegates to the static
 * setter. That setter assigns the field directly and can also be called with a value obtained
 * elsewhere.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.deepLinking.ParseDeepLinkUrlUseCase;

@SuppressWarnings("nullness:initialization.field.uninitialized")
public final class DashboardBannerInfoView_MembersInjector implements MembersInjector<DashboardBannerInfoView> {
  private final Provider<ParseDeepLinkUrlUseCase> parseDeepLinkUrlUseCaseProvider;

  public DashboardBannerInfoView_MembersInjector(
      Provider<ParseDeepLinkUrlUseCase> parseDeepLinkUrlUseCaseProvider) {
    this.parseDeepLinkUrlUseCaseProvider = parseDeepLinkUrlUseCaseProvider;
  }

  public static MembersInjector<DashboardBannerInfoView> create(
      Provider<ParseDeepLinkUrlUseCase> parseDeepLinkUrlUseCaseProvider) {
    return new DashboardBannerInfoView_MembersInjector(parseDeepLinkUrlUseCaseProvider);
  }

  @Override
  public void injectMembers(DashboardBannerInfoView instance) {
    injectParseDeepLinkUrlUseCase(instance, parseDeepLinkUrlUseCaseProvider.get());
  }

  public static void injectParseDeepLinkUrlUseCase(DashboardBannerInfoView instance,
      ParseDeepLinkUrlUseCase parseDeepLinkUrlUseCase) {
    // The field cannot be private for this direct write to work. Calling the setter again
    // overwrites the previous value.
    instance.parseDeepLinkUrlUseCase = parseDeepLinkUrlUseCase;
  }
}
