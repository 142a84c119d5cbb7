/*
 * Supplies the boolean from KeyModule.provide as a Dagger Factory. create returns one shared
 * instance held in InstanceHolder, and get boxes the true result into a Boolean.
 */
package pl.com.ralmetra.centauros.bannerFullScreen;

import dagger.internal.Factory;

public final class BannerFullScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BannerFullScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BannerFullScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BannerFullScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BannerFullScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
