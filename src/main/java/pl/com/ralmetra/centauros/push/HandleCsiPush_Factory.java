/*
 * Builds HandleCsiPush from a CSI-URL use case, a deep-link parser and an Android Context. get
 * resolves all three providers in that order and passes the values to newInstance, which calls the
 * constructor. The nested GetCsiUrlUseCase comes from its own provider, so this factory never
 * constructs it itself.
 */
package pl.com.ralmetra.centauros.push;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.deepLinking.ParseDeepLinkUrlUseCase;

public final class HandleCsiPush_Factory implements Factory<HandleCsiPush> {
  private final Provider<HandleCsiPush.GetCsiUrlUseCase> getCsiUrlUseCaseProvider;

  private final Provider<ParseDeepLinkUrlUseCase> parseDeepLinkUrlUseCaseProvider;

  private final Provider<Context> contextProvider;

  public HandleCsiPush_Factory(Provider<HandleCsiPush.GetCsiUrlUseCase> getCsiUrlUseCaseProvider,
      Provider<ParseDeepLinkUrlUseCase> parseDeepLinkUrlUseCaseProvider,
      Provider<Context> contextProvider) {
    this.getCsiUrlUseCaseProvider = getCsiUrlUseCaseProvider;
    this.parseDeepLinkUrlUseCaseProvider = parseDeepLinkUrlUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HandleCsiPush get() {
    // A fresh HandleCsiPush is built on every call and no instance is kept; any sharing has to
    // come from how the providers are scoped.
    return newInstance(getCsiUrlUseCaseProvider.get(), parseDeepLinkUrlUseCaseProvider.get(), contextProvider.get());
  }

  public static HandleCsiPush_Factory create(
      Provider<HandleCsiPush.GetCsiUrlUseCase> getCsiUrlUseCaseProvider,
      Provider<ParseDeepLinkUrlUseCase> parseDeepLinkUrlUseCaseProvider,
      Provider<Context> contextProvider) {
    return new HandleCsiPush_Factory(getCsiUrlUseCaseProvider, parseDeepLinkUrlUseCaseProvider, contextProvider);
  }

  public static HandleCsiPush newInstance(HandleCsiPush.GetCsiUrlUseCase getCsiUrlUseCase,
      ParseDeepLinkUrlUseCase parseDeepLinkUrlUseCase, Context context) {
    return new HandleCsiPush(getCsiUrlUseCase, parseDeepLinkUrlUseCase, context);
  }
}
