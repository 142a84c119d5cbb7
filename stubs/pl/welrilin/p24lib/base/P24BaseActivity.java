// Plain stand-in for the Przelewy24 (P24) payment library (a billing service, not served by any registry): the base of its payment screens.
// There is no P24 payment page here: a page load finishes the screen at once with a cancelled result, so nothing is ever paid.
package pl.welrilin.p24lib.base;

import android.app.Activity;
import android.content.Intent;

import pl.welrilin.p24lib.listener.PageLoadListener;
import pl.welrilin.p24lib.merchant.MerchantId;
import pl.welrilin.p24lib.result.P24TransferResult;
import pl.welrilin.p24lib.transfer.PageLoadCallback;

public abstract class P24BaseActivity extends Activity {
    public static final String RESULT_EXTRA = "p24Result";

    protected abstract boolean isCloseEnabled();

    protected void initialize(final PageLoadListener listener, final MerchantId merchantId) {
        listener.loadPage();
    }

    protected void loadUrl(final String url, final PageLoadCallback callback) {
        finishWithResult(P24TransferResult.cancelled());
    }

    protected void postUrl(final String url, final byte[] postData, final PageLoadCallback callback) {
        finishWithResult(P24TransferResult.cancelled());
    }

    protected void finishWithResult(final P24TransferResult result) {
        final Intent data = new Intent();
        data.putExtra(RESULT_EXTRA, result);
        setResult(result.isSuccess() ? RESULT_OK : RESULT_CANCELED, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWithResult(P24TransferResult.cancelled());
    }
}
