/*
 * Declares the hook through which a Hilt component injects the fields of VersionCheckActivity.
 */
package pl.com.ralmetra.centauros.versionCheck;

public interface VersionCheckActivity_GeneratedInjector {
  void injectVersionCheckActivity(VersionCheckActivity vcActivity);
}
