/*
 * Creates AddressValidator objects with their no-argument constructor: get and newInstance build a
 * new one on every call, while create always returns the same factory.
 */
package pl.com.ralmetra.centauros.settings.model;

import dagger.internal.Factory;

public final class AddressValidator_Factory implements Factory<AddressValidator> {
  @Override
  public AddressValidator get() {
    return newInstance();
  }

  public static AddressValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressValidator newInstance() {
    return new AddressValidator();
  }

  private static final class InstanceHolder {
    private static final AddressValidator_Factory INSTANCE = new AddressValidator_Factory();
  }
}
