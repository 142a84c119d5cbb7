// Stand-in for the PayCards card recognizer SDK (cards.pay.paycardsrecognizer.sdk, not served by
// Maven Central): builds the intent that opens the card scanner screen.
package cards.pay.paycardsrecognizer.sdk;

import android.content.Context;
import android.content.Intent;

public final class ScanCardIntent {
    public static final String RESULT_PAYCARDS_CARD = "RESULT_PAYCARDS_CARD";
    public static final String KEY_SCAN_EXPIRATION_DATE = "scanExpirationDate";

    private ScanCardIntent() {
    }

    public static final class Builder {
        private final Context context;
        private boolean scanExpirationDate = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setScanExpirationDate(boolean scanExpirationDate) {
            this.scanExpirationDate = scanExpirationDate;
            return this;
        }

        public Intent build() {
            return new Intent(context, ScanCardActivity.class).putExtra(KEY_SCAN_EXPIRATION_DATE, scanExpirationDate);
        }
    }
}
