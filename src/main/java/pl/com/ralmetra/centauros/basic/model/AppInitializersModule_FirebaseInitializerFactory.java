/*
 * Dagger factory for the Firebase AppInitializer, with no inputs. create() reuses one instance
 * kept in a holder class. Both get() and the static firebaseInitializer call
 * AppInitializersModule.firebaseInitializer and reject a null result.
 */
package pl.com.ralmetra.centauros.basic.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.com.ralmetra.centauros.appinitializers.AppInitializer;

/**
 * A {@link dagger.internal.Factory} for creating {@link AppInitializer} instances.
 */
public final class AppInitializersModule_FirebaseInitializerFactory implements Factory<AppInitializer> {
  @Override
  public AppInitializer get() {
    return firebaseInitializer();
  }

  public static AppInitializersModule_FirebaseInitializerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppInitializer firebaseInitializer() {
    return Preconditions.checkNotNullFromProvides(AppInitializersModule.firebaseInitializer());
  }

  /**
   * INSTANCE is built only when this holder is first loaded, which happens on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final AppInitializersModule_FirebaseInitializerFactory INSTANCE = new AppInitializersModule_FirebaseInitializerFactory();
  }
}
