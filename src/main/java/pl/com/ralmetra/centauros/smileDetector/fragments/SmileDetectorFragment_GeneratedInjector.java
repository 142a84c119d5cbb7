/*
 * Declares a single method that takes a SmileDetectorFragment so its dependencies can be filled
 * in.
 */
package pl.com.ralmetra.centauros.smileDetector.fragments;

public interface SmileDetectorFragment_GeneratedInjector {
    void injectSmileDetectorFragment(SmileDetectorFragment smileDetectorFragment);
}
