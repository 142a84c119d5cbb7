// Stand-in for the PayCards card recognizer SDK's scanner screen (a camera recognition engine, not
// served by Maven Central): with no engine it recognizes no card and returns RESULT_CANCELED, so
// the caller's form stays as the user typed it.
package cards.pay.paycardsrecognizer.sdk;

import android.app.Activity;
import android.os.Bundle;

public class ScanCardActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
