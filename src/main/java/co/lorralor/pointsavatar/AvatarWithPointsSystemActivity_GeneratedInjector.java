/*
 * Declares one method that takes an AvatarWithPointsSystemActivity for Dagger to inject.
 */
package co.lorralor.pointsavatar;

public interface AvatarWithPointsSystemActivity_GeneratedInjector {
  void injectAvatarWithPointsSystemActivity(
      AvatarWithPointsSystemActivity avatarWithPointsSystemActivity);
}
