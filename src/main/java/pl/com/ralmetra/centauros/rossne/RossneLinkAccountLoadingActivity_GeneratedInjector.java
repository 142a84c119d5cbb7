/*
 * Declares the method Hilt calls to inject the fields of RossneLinkAccountLoadingActivity.
 */
package pl.com.ralmetra.centauros.rossne;

public interface RossneLinkAccountLoadingActivity_GeneratedInjector {
  void injectRossneLinkAccountLoadingActivity(
      RossneLinkAccountLoadingActivity rossneLinkAccountLoadingActivity);
}
