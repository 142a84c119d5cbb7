/*
 * Supplies a NotificationTargetMapper to Dagger whenever get is called, building a new mapper each
 * time from three stored providers. Building the factory through the constructor or create only
 * stores the providers, so nothing is resolved until get runs. newInstance then calls the mapper's
 * constructor with the resolved values.
 */
package pl.com.ralmetra.centauros.push;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.deepLinking.ParseDeepLinkUrlUseCase;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;

/**
 * Builds NotificationTargetMapper. LoginHelper and the deep-link parser are resolved eagerly;
 * RalmetraGoHelperInterface is passed as a Lazy.
 */
public final class NotificationTargetMapper_Factory implements Factory<NotificationTargetMapper> {
  /**
   * The factory reads each provider again on every get and holds no resolved instances itself.
   */
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperInterfaceProvider;

  private final Provider<ParseDeepLinkUrlUseCase> parseDeepLinkUrlUseCaseProvider;

  public NotificationTargetMapper_Factory(Provider<LoginHelper> loginHelperProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperInterfaceProvider,
      Provider<ParseDeepLinkUrlUseCase> parseDeepLinkUrlUseCaseProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.ralmetraGoHelperInterfaceProvider = ralmetraGoHelperInterfaceProvider;
    this.parseDeepLinkUrlUseCaseProvider = parseDeepLinkUrlUseCaseProvider;
  }

  @Override
  public NotificationTargetMapper get() {
    // Only the RalmetraGo helper is wrapped in DoubleCheck.lazy. It is not resolved until the
    // mapper calls get(), and is then cached for that mapper.
    return newInstance(loginHelperProvider.get(), DoubleCheck.lazy(ralmetraGoHelperInterfaceProvider), parseDeepLinkUrlUseCaseProvider.get());
  }

  /**
   * Matches the constructor and gives a static way to build the factory.
   */
  public static NotificationTargetMapper_Factory create(
      Provider<LoginHelper> loginHelperProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperInterfaceProvider,
      Provider<ParseDeepLinkUrlUseCase> parseDeepLinkUrlUseCaseProvider) {
    return new NotificationTargetMapper_Factory(loginHelperProvider, ralmetraGoHelperInterfaceProvider, parseDeepLinkUrlUseCaseProvider);
  }

  /**
   * The RalmetraGo parameter is a Lazy, so a caller with an already-resolved helper must wrap it
   * before passing it in.
   */
  public static NotificationTargetMapper newInstance(LoginHelper loginHelper,
      Lazy<RalmetraGoHelperInterface> ralmetraGoHelperInterface,
      ParseDeepLinkUrlUseCase parseDeepLinkUrlUseCase) {
    return new NotificationTargetMapper(loginHelper, ralmetraGoHelperInterface, parseDeepLinkUrlUseCase);
  }
}
