/*
 * Exposes KeyModule.provide as a Boolean factory. Both get and the static provide delegate to it,
 * so each call gives true, and create returns one shared instance.
 */
package pl.com.ralmetra.centauros.gtp.viewModels;

import dagger.internal.Factory;

public final class GtpOpenQuestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GtpOpenQuestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GtpOpenQuestionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is loaded, and the instance built, only when create first touches INSTANCE.
   */
  private static final class InstanceHolder {
    private static final GtpOpenQuestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GtpOpenQuestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
