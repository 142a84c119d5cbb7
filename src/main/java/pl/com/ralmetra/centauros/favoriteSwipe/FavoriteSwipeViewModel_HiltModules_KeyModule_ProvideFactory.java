/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>, with one shared instance.
 */
package pl.com.ralmetra.centauros.favoriteSwipe;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FavoriteSwipeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns the instance held by InstanceHolder, which the JVM creates once, on first use of that
  // class.
  public static FavoriteSwipeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Delegates to KeyModule, so get() always yields true, boxed.
  public static boolean provide() {
    return FavoriteSwipeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FavoriteSwipeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteSwipeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
