// Stand-in for Dimezis' BlurView library (not served by Maven Central): the RenderScript blur
// algorithm. A renderer: it blurs nothing; BlurView draws only its overlay colour.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
