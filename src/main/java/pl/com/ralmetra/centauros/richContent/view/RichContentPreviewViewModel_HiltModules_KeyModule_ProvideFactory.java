/*
 * Supplies the constant KeyModule entry as a Factory, so the component can treat it like any other
 * dependency; get and provide both just forward to KeyModule.provide.
 */
package pl.com.ralmetra.centauros.richContent.view;

import dagger.internal.Factory;

public final class RichContentPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RichContentPreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, which the holder class creates when it is first
    // loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RichContentPreviewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RichContentPreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RichContentPreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
