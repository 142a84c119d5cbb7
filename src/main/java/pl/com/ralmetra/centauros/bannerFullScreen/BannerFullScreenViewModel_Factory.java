/*
 * Creates BannerFullScreenViewModel, which takes no dependencies, so get and newInstance each just
 * construct a new one.
 */
package pl.com.ralmetra.centauros.bannerFullScreen;

import dagger.internal.Factory;

public final class BannerFullScreenViewModel_Factory implements Factory<BannerFullScreenViewModel> {
  @Override
  public BannerFullScreenViewModel get() {
    return newInstance();
  }

  public static BannerFullScreenViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BannerFullScreenViewModel newInstance() {
    return new BannerFullScreenViewModel();
  }

  /**
   * The holder class defers building the one shared factory until create is first called, and the
   * JVM initializes it only once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final BannerFullScreenViewModel_Factory INSTANCE = new BannerFullScreenViewModel_Factory();
  }
}
