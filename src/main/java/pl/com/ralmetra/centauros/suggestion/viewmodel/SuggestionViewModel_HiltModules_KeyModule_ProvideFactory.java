/*
 * Supplies the boolean that KeyModule.provide returns, through one shared factory; get() boxes it
 * into a Boolean.
 */
package pl.com.ralmetra.centauros.suggestion.viewmodel;

import dagger.internal.Factory;

public final class SuggestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SuggestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SuggestionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the single factory until create() is first called, and JVM
   * class initialization runs that creation once.
   */
  private static final class InstanceHolder {
    private static final SuggestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuggestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
