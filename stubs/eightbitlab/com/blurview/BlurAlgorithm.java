// Stand-in for Dimezis' BlurView library (eightbitlab.com.blurview, not served by Maven Central):
// the algorithm a BlurView is set up with.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
