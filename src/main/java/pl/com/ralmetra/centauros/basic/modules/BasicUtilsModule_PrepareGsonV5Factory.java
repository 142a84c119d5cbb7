/*
 * Supplies a Gson through the module's prepareGsonV5 method. It is separate from the other two
 * Gson suppliers here, and like them it rejects a null result.
 */
package pl.com.ralmetra.centauros.basic.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasicUtilsModule_PrepareGsonV5Factory implements Factory<Gson> {
  private final BasicUtilsModule module;

  public BasicUtilsModule_PrepareGsonV5Factory(BasicUtilsModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // The module method runs on every call, and this factory keeps no instance.
    return prepareGsonV5(module);
  }

  public static BasicUtilsModule_PrepareGsonV5Factory create(BasicUtilsModule module) {
    return new BasicUtilsModule_PrepareGsonV5Factory(module);
  }

  public static Gson prepareGsonV5(BasicUtilsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.prepareGsonV5());
  }
}
