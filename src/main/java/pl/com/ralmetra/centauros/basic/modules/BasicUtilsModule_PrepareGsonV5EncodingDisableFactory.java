/*
 * One of three Gson suppliers in this package, each calling a different module method. This one
 * calls prepareGsonV5EncodingDisable, and a null result raises NullPointerException.
 */
package pl.com.ralmetra.centauros.basic.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasicUtilsModule_PrepareGsonV5EncodingDisableFactory
    implements Factory<Gson> {
  private final BasicUtilsModule module;

  public BasicUtilsModule_PrepareGsonV5EncodingDisableFactory(BasicUtilsModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Runs the module method anew on each call, so any reuse of the Gson depends on the module or
    // the component.
    return prepareGsonV5EncodingDisable(module);
  }

  public static BasicUtilsModule_PrepareGsonV5EncodingDisableFactory create(
      BasicUtilsModule module) {
    return new BasicUtilsModule_PrepareGsonV5EncodingDisableFactory(module);
  }

  public static Gson prepareGsonV5EncodingDisable(BasicUtilsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.prepareGsonV5EncodingDisable());
  }
}
