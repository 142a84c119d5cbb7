/*
 * Sets the cameraHelper and pickMediaHelper fields of a SettingsPersonalDataFragmentRedesign from
 * two providers captured at construction. injectMembers fetches a value from each provider on
 * every call, camera helper first, and passes it to the matching static method. That method
 * assigns the field without any check.
 */
package pl.com.ralmetra.centauros.settings.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.CameraHelper;
import pl.com.ralmetra.centauros.basic.helpers.PickMediaHelper;

public final class SettingsPersonalDataFragmentRedesign_MembersInjector implements MembersInjector<SettingsPersonalDataFragmentRedesign> {
  private final Provider<CameraHelper> cameraHelperProvider;

  private final Provider<PickMediaHelper> pickMediaHelperProvider;

  public SettingsPersonalDataFragmentRedesign_MembersInjector(
      Provider<CameraHelper> cameraHelperProvider,
      Provider<PickMediaHelper> pickMediaHelperProvider) {
    this.cameraHelperProvider = cameraHelperProvider;
    this.pickMediaHelperProvider = pickMediaHelperProvider;
  }

  public static MembersInjector<SettingsPersonalDataFragmentRedesign> create(
      Provider<CameraHelper> cameraHelperProvider,
      Provider<PickMediaHelper> pickMediaHelperProvider) {
    return new SettingsPersonalDataFragmentRedesign_MembersInjector(cameraHelperProvider, pickMediaHelperProvider);
  }

  /**
   * If the camera provider throws, pickMediaHelper is left untouched. A repeat call fetches and
   * assigns both values again.
   */
  @Override
  public void injectMembers(SettingsPersonalDataFragmentRedesign instance) {
    injectCameraHelper(instance, cameraHelperProvider.get());
    injectPickMediaHelper(instance, pickMediaHelperProvider.get());
  }

  /**
   * Direct field assignment, so cameraHelper in the fragment must stay visible from this package.
   */
  public static void injectCameraHelper(SettingsPersonalDataFragmentRedesign instance,
      CameraHelper cameraHelper) {
    instance.cameraHelper = cameraHelper;
  }

  public static void injectPickMediaHelper(SettingsPersonalDataFragmentRedesign instance,
      PickMediaHelper pickMediaHelper) {
    instance.pickMediaHelper = pickMediaHelper;
  }
}
