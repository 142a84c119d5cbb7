/*
 * Supplies the boolean key-set entry for AddToFavouriteDeepLinkViewModel by delegating to
 * KeyModule.provide, which returns true. create() hands back one shared instance, since the
 * factory holds no state.
 */
package pl.com.ralmetra.centauros.favorite;

import dagger.internal.Factory;

public final class AddToFavouriteDeepLinkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddToFavouriteDeepLinkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddToFavouriteDeepLinkViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class delays creating the shared instance until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final AddToFavouriteDeepLinkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddToFavouriteDeepLinkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
