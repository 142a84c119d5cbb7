/*
 * Declares the hook Hilt calls to inject SmileDetectorActivity's fields.
 */
package pl.com.ralmetra.centauros.smileDetector;

public interface SmileDetectorActivity_GeneratedInjector {
  void injectSmileDetectorActivity(SmileDetectorActivity smileDetectorActivity);
}
