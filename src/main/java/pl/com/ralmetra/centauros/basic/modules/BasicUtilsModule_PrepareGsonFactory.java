package pl.com.ralmetra.centauros.basic.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a Gson by calling the module's prepareGson. get and the static helper share that call,
 * and a null result is rejected.
 */
public final class BasicUtilsModule_PrepareGsonFactory implements Factory<Gson> {
  private final BasicUtilsModule module;

  public BasicUtilsModule_PrepareGsonFactory(BasicUtilsModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // The module method runs each time get is called, and this factory keeps no instance.
    return prepareGson(module);
  }

  public static BasicUtilsModule_PrepareGsonFactory create(BasicUtilsModule module) {
    return new BasicUtilsModule_PrepareGsonFactory(module);
  }

  public static Gson prepareGson(BasicUtilsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.prepareGson());
  }
}
