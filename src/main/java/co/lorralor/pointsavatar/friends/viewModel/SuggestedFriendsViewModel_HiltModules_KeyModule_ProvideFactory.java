/*
 * Stateless Dagger factory for the boolean from SuggestedFriendsViewModel's KeyModule. create
 * returns one shared instance.
 */
package co.lorralor.pointsavatar.friends.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SuggestedFriendsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SuggestedFriendsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SuggestedFriendsViewModel_HiltModules.KeyModule.provide();
  }

  // Lazily holds the single instance, built on the first call to create under JVM
  // class-initialization guarantees.
  private static final class InstanceHolder {
    private static final SuggestedFriendsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuggestedFriendsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
