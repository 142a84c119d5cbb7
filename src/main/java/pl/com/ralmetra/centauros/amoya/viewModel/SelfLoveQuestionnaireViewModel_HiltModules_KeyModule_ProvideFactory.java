/*
 * Dagger factory for KeyModule's constant, handed out as one lazily created shared instance. get()
 * and the static provide both return true through KeyModule.provide.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import dagger.internal.Factory;

public final class SelfLoveQuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelfLoveQuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelfLoveQuestionnaireViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization of this holder builds the single instance the first time create() runs.
   */
  private static final class InstanceHolder {
    private static final SelfLoveQuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelfLoveQuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
