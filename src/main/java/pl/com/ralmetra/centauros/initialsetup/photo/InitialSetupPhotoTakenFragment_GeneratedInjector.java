/*
 * Declares one method that takes an InitialSetupPhotoTakenFragment so that its dependencies can be
 * injected into it.
 */
package pl.com.ralmetra.centauros.initialsetup.photo;

public interface InitialSetupPhotoTakenFragment_GeneratedInjector {
  void injectInitialSetupPhotoTakenFragment(
      InitialSetupPhotoTakenFragment initialSetupPhotoTakenFragment);
}
