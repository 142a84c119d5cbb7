// Stand-in for im.delight.android.webview.AdvancedWebView (the Android-AdvancedWebView library, not
// served by Maven Central): a WebView with the HTML loading helpers that the app calls.
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the given HTML text as a page. */
    public void loadHtml(String html) {
        loadHtml(html, "text/html", "utf-8");
    }

    /** Shows the given text as a page of the given MIME type and encoding. */
    public void loadHtml(String html, String mimeType, String encoding) {
        loadDataWithBaseURL(null, html, mimeType, encoding, null);
    }
}
