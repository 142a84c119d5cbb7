/*
 * Exposes KeyModule.provide as a Dagger factory for the NewsletterViewModel key-set entry. It
 * holds no state, so create returns one shared instance from a holder class initialised on first
 * use, and get always yields true.
 */
package pl.com.ralmetra.centauros.profile.viewModels;

import dagger.internal.Factory;

public final class NewsletterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewsletterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewsletterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NewsletterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsletterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
