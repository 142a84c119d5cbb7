/*
 * Dependency-free Dagger factory for the Facebook AppInitializer. create() always hands back the
 * single instance from the holder class. get() calls the static facebookInitializer, which
 * delegates to AppInitializersModule.facebookInitializer and throws if that returns null.
 */
package pl.com.ralmetra.centauros.basic.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.com.ralmetra.centauros.appinitializers.AppInitializer;

/**
 * A {@link dagger.internal.Factory} for creating {@link AppInitializer} instances.
 */
public final class AppInitializersModule_FacebookInitializerFactory implements Factory<AppInitializer> {
  @Override
  public AppInitializer get() {
    return facebookInitializer();
  }

  public static AppInitializersModule_FacebookInitializerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppInitializer facebookInitializer() {
    return Preconditions.checkNotNullFromProvides(AppInitializersModule.facebookInitializer());
  }

  /**
   * JVM class initialisation builds INSTANCE lazily, the first time create() touches the holder.
   */
  private static final class InstanceHolder {
    private static final AppInitializersModule_FacebookInitializerFactory INSTANCE = new AppInitializersModule_FacebookInitializerFactory();
  }
}
