/*
 * Supplies HandleDynamicLinksUseCase objects to Dagger, chaining on the DynamicLinksDaoProvider
 * type from the same package. The factory keeps one provider. get resolves it and passes the
 * result through newInstance to the constructor.
 */
package pl.com.ralmetra.centauros.deepLinking.dynamicLinks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandleDynamicLinksUseCase_Factory implements Factory<HandleDynamicLinksUseCase> {
  private final Provider<DynamicLinksDaoProvider> dynamicLinksDaoProvider;

  public HandleDynamicLinksUseCase_Factory(
      Provider<DynamicLinksDaoProvider> dynamicLinksDaoProvider) {
    this.dynamicLinksDaoProvider = dynamicLinksDaoProvider;
  }

  @Override
  public HandleDynamicLinksUseCase get() {
    // Any sharing of the DAO provider comes from that provider's scope, while this factory builds
    // a new use case every time.
    return newInstance(dynamicLinksDaoProvider.get());
  }

  public static HandleDynamicLinksUseCase_Factory create(
      Provider<DynamicLinksDaoProvider> dynamicLinksDaoProvider) {
    return new HandleDynamicLinksUseCase_Factory(dynamicLinksDaoProvider);
  }

  public static HandleDynamicLinksUseCase newInstance(
      DynamicLinksDaoProvider dynamicLinksDaoProvider) {
    return new HandleDynamicLinksUseCase(dynamicLinksDaoProvider);
  }
}
