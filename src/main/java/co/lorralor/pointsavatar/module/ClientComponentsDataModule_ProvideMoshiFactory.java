/*
 * Supplies the Moshi instance made by ClientComponentsDataModule and throws a NullPointerException
 * if the module returns null. It has no dependencies and keeps no state, so create always returns
 * the same instance from InstanceHolder.
 */
package co.lorralor.pointsavatar.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientComponentsDataModule_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static ClientComponentsDataModule_ProvideMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    return Preconditions.checkNotNullFromProvides(ClientComponentsDataModule.INSTANCE.provideMoshi());
  }

  private static final class InstanceHolder {
    private static final ClientComponentsDataModule_ProvideMoshiFactory INSTANCE = new ClientComponentsDataModule_ProvideMoshiFactory();
  }
}
