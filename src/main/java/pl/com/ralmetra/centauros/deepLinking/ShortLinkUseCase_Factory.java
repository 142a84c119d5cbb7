/*
 * Supplies ShortLinkUseCase objects to Dagger, wiring in a ParseDeepLinkUrlUseCase and an Android
 * Context. Both providers are kept from construction. get resolves them and newInstance does the
 * actual construction, which other code can also call directly with ready objects.
 */
package pl.com.ralmetra.centauros.deepLinking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortLinkUseCase_Factory implements Factory<ShortLinkUseCase> {
  private final Provider<ParseDeepLinkUrlUseCase> deepLinkUrlUseCaseProvider;

  private final Provider<Context> contextProvider;

  public ShortLinkUseCase_Factory(Provider<ParseDeepLinkUrlUseCase> deepLinkUrlUseCaseProvider,
      Provider<Context> contextProvider) {
    this.deepLinkUrlUseCaseProvider = deepLinkUrlUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShortLinkUseCase get() {
    // The arguments follow the ShortLinkUseCase constructor's order: the parser first, then the
    // Context.
    return newInstance(deepLinkUrlUseCaseProvider.get(), contextProvider.get());
  }

  public static ShortLinkUseCase_Factory create(
      Provider<ParseDeepLinkUrlUseCase> deepLinkUrlUseCaseProvider,
      Provider<Context> contextProvider) {
    return new ShortLinkUseCase_Factory(deepLinkUrlUseCaseProvider, contextProvider);
  }

  public static ShortLinkUseCase newInstance(ParseDeepLinkUrlUseCase deepLinkUrlUseCase,
      Context context) {
    return new ShortLinkUseCase(deepLinkUrlUseCase, context);
  }
}
