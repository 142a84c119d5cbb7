/*
 * Builds DeepLinkClassMapper objects for Dagger from three providers: remote config URLs, dynamic
 * link handling and Ralmetra Young action preparation. The providers are stored at construction,
 * and each get call pulls one value from every provider and passes them to newInstance in
 * constructor order.
 */
package pl.com.ralmetra.centauros.deepLinking;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.modules.client.RemoteConfigUrlUseCase;
import pl.com.ralmetra.centauros.deepLinking.dynamicLinks.HandleDynamicLinksUseCase;

public final class DeepLinkClassMapper_Factory implements Factory<DeepLinkClassMapper> {
  private final Provider<RemoteConfigUrlUseCase> remoteConfigUrlUseCaseProvider;

  private final Provider<HandleDynamicLinksUseCase> handleDynamicLinksUseCaseProvider;

  private final Provider<PrepareRalmetraYoungActionUseCase> prepareRalmetraYoungActionUseCaseProvider;

  public DeepLinkClassMapper_Factory(Provider<RemoteConfigUrlUseCase> remoteConfigUrlUseCaseProvider,
      Provider<HandleDynamicLinksUseCase> handleDynamicLinksUseCaseProvider,
      Provider<PrepareRalmetraYoungActionUseCase> prepareRalmetraYoungActionUseCaseProvider) {
    this.remoteConfigUrlUseCaseProvider = remoteConfigUrlUseCaseProvider;
    this.handleDynamicLinksUseCaseProvider = handleDynamicLinksUseCaseProvider;
    this.prepareRalmetraYoungActionUseCaseProvider = prepareRalmetraYoungActionUseCaseProvider;
  }

  @Override
  public DeepLinkClassMapper get() {
    // Providers are queried on every call, so whether the three use cases are shared or new
    // depends on how their providers are scoped; the argument order must match the
    // DeepLinkClassMapper constructor.
    return newInstance(remoteConfigUrlUseCaseProvider.get(), handleDynamicLinksUseCaseProvider.get(), prepareRalmetraYoungActionUseCaseProvider.get());
  }

  /**
   * Unlike a factory with no dependencies, create builds a new factory on each call instead of
   * returning a shared one.
   */
  public static DeepLinkClassMapper_Factory create(
      Provider<RemoteConfigUrlUseCase> remoteConfigUrlUseCaseProvider,
      Provider<HandleDynamicLinksUseCase> handleDynamicLinksUseCaseProvider,
      Provider<PrepareRalmetraYoungActionUseCase> prepareRalmetraYoungActionUseCaseProvider) {
    return new DeepLinkClassMapper_Factory(remoteConfigUrlUseCaseProvider, handleDynamicLinksUseCaseProvider, prepareRalmetraYoungActionUseCaseProvider);
  }

  /**
   * Takes ready instances rather than providers, so calling it touches no provider and simply
   * forwards the three objects to the constructor.
   */
  public static DeepLinkClassMapper newInstance(RemoteConfigUrlUseCase remoteConfigUrlUseCase,
      HandleDynamicLinksUseCase handleDynamicLinksUseCase,
      PrepareRalmetraYoungActionUseCase prepareRalmetraYoungActionUseCase) {
    return new DeepLinkClassMapper(remoteConfigUrlUseCase, handleDynamicLinksUseCase, prepareRalmetraYoungActionUseCase);
  }
}
