/*
 * No-dependency Dagger factory for the threeten AppInitializer. create() gives back one shared
 * instance from a holder class. get() and threetenInitializer both go to
 * AppInitializersModule.threetenInitializer and throw when it returns null.
 */
package pl.com.ralmetra.centauros.basic.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.com.ralmetra.centauros.appinitializers.AppInitializer;

/**
 * A {@link dagger.internal.Factory} for creating {@link AppInitializer} instances.
 */
public final class AppInitializersModule_ThreetenInitializerFactory implements Factory<AppInitializer> {
  @Override
  public AppInitializer get() {
    return threetenInitializer();
  }

  public static AppInitializersModule_ThreetenInitializerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppInitializer threetenInitializer() {
    return Preconditions.checkNotNullFromProvides(AppInitializersModule.threetenInitializer());
  }

  /**
   * The JVM initialises this holder, and so INSTANCE, only on the first create() call.
   */
  private static final class InstanceHolder {
    private static final AppInitializersModule_ThreetenInitializerFactory INSTANCE = new AppInitializersModule_ThreetenInitializerFactory();
  }
}
