/*
 * Dagger factory for the emoji-compat AppInitializer, which needs no dependencies. Because of
 * that, create() returns one shared instance from a holder class instead of allocating. get() and
 * the static method both delegate to AppInitializersModule.emojiCompatInitialier, with a null
 * result rejected.
 */
package pl.com.ralmetra.centauros.basic.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.com.ralmetra.centauros.appinitializers.AppInitializer;

/**
 * A {@link dagger.internal.Factory} for creating {@link AppInitializer} instances.
 */
public final class AppInitializersModule_EmojiCompatInitialierFactory implements Factory<AppInitializer> {
  @Override
  public AppInitializer get() {
    return emojiCompatInitialier();
  }

  public static AppInitializersModule_EmojiCompatInitialierFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppInitializer emojiCompatInitialier() {
    return Preconditions.checkNotNullFromProvides(AppInitializersModule.emojiCompatInitialier());
  }

  /**
   * The holder's INSTANCE is created once, when the JVM initialises this class on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final AppInitializersModule_EmojiCompatInitialierFactory INSTANCE = new AppInitializersModule_EmojiCompatInitialierFactory();
  }
}
