/*
 * Supplies InpostPointApiMapper objects to Dagger; the mapper needs no dependencies, so one shared
 * factory object serves every request.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.model;

import dagger.internal.Factory;

public final class InpostPointApiMapper_Factory implements Factory<InpostPointApiMapper> {
  @Override
  public InpostPointApiMapper get() {
    // Each call builds a new mapper; only the factory is shared, not the mapper.
    return newInstance();
  }

  public static InpostPointApiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InpostPointApiMapper newInstance() {
    return new InpostPointApiMapper();
  }

  /**
   * The holder class delays building the shared factory until create() first reads INSTANCE, and
   * Java class initialisation runs this only once.
   */
  private static final class InstanceHolder {
    private static final InpostPointApiMapper_Factory INSTANCE = new InpostPointApiMapper_Factory();
  }
}
