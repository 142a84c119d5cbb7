/*
 * Dagger factory for ShopClosedHelper with no dependencies: create returns one shared factory,
 * held lazily in InstanceHolder, while each get call builds a new ShopClosedHelper.
 */
package pl.com.ralmetra.centauros.ralmetraGo.geolocation.helpers;

import dagger.internal.Factory;

public final class ShopClosedHelper_Factory implements Factory<ShopClosedHelper> {
  @Override
  public ShopClosedHelper get() {
    return newInstance();
  }

  public static ShopClosedHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShopClosedHelper newInstance() {
    return new ShopClosedHelper();
  }

  private static final class InstanceHolder {
    private static final ShopClosedHelper_Factory INSTANCE = new ShopClosedHelper_Factory();
  }
}
