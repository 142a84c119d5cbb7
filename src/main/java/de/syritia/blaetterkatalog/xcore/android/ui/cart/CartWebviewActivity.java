package de.syritia.blaetterkatalog.xcore.android.ui.cart;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens the cart page (intent extra "cartUri") in a WebView, when the settings choose the WebView.
 */
public class CartWebviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String cartUri = getIntent().getStringExtra("cartUri");
        if (cartUri != null) {
            webView.loadUrl(cartUri);
        }
    }
}
