/*
 * Dagger factory for the Timber AppInitializer that needs no dependencies. create() returns a
 * single shared instance kept in a holder class. get() and timberInitializer delegate to
 * AppInitializersModule.timberInitializer and reject a null result.
 */
package pl.com.ralmetra.centauros.basic.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.com.ralmetra.centauros.appinitializers.AppInitializer;

/**
 * A {@link dagger.internal.Factory} for creating {@link AppInitializer} instances.
 */
public final class AppInitializersModule_TimberInitializerFactory implements Factory<AppInitializer> {
  @Override
  public AppInitializer get() {
    return timberInitializer();
  }

  public static AppInitializersModule_TimberInitializerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppInitializer timberInitializer() {
    return Preconditions.checkNotNullFromProvides(AppInitializersModule.timberInitializer());
  }

  /**
   * INSTANCE comes into being on first access to the holder, that is, the first create() call.
   */
  private static final class InstanceHolder {
    private static final AppInitializersModule_TimberInitializerFactory INSTANCE = new AppInitializersModule_TimberInitializerFactory();
  }
}
