/*
 * Supplies KeyModule's constant true as a Boolean through one shared factory instance.
 */
package pl.com.ralmetra.centauros.beatyAcademy;

import dagger.internal.Factory;

public final class BeautyAcademyViewModel_HiltModules_KeyModule_ProvideFactory   implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true returned by KeyModule.provide.
    return provide();
  }

  public static BeautyAcademyViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The holder class creates the instance on first access, and every later call returns that
    // same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BeautyAcademyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BeautyAcademyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BeautyAcademyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
