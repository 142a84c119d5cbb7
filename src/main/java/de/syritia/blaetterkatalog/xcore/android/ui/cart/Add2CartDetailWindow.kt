/*
 * Dialog fragment that shows the page at a cart URL in a WebView, with a cancel button that
 * dismisses it. The URL is handed in through setAdd2CartUrl and is also kept in instance state, so
 * a recreated dialog loads the same page. onResume sizes the window to 90% of the screen in each
 * dimension.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment

import de.syritia.blaetterkatalog.xcore.android.R

class Add2CartDetailWindow : AppCompatDialogFragment() {

    /**
     * Null until setAdd2CartUrl is called or a saved value is restored.
     */
    private var add2CartUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when {
            // It is restored only when the key exists, so a URL set before the first creation is
            // not overwritten.
            savedInstanceState?.containsKey(ADD2CART_URL) == true -> {
                add2CartUrl = savedInstanceState.getString(ADD2CART_URL)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val window = dialog?.window
        if (window != null) {
            // On a 1080x2400 display this gives 972 by 2160 pixels; toInt truncates any fraction.
            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.90).toInt()
            window.setLayout(width, height)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.add_2_cart_detail_dialog, container, false)
        val webView = view.findViewById<WebView>(R.id.add_2_cart_detail_webview)!!
        val cancelButton = view.findViewById<TextView>(R.id.add_2_cart_detail_button_cancel)!!

        webView.loadUrl(add2CartUrl ?: "")
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.allowContentAccess = true
        webSettings.domStorageEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView rather than handing them
        // to an external browser.
        webView.webViewClient = WebViewClient()

        cancelButton.setOnClickListener {
            dismiss()
        }

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ADD2CART_URL, add2CartUrl)
    }

    /**
     * This must be called before the view is created, because onCreateView reads the field once to
     * load the page.
     */
    fun setAdd2CartUrl(add2CartUrl: String) {
        this.add2CartUrl = add2CartUrl
    }

    companion object {
        const val ADD2CART_DETAIL_WINDOW = "ADD2CART_DETAIL_WINDOW"
        private const val ADD2CART_URL = "ADD2CART_URL"
    }
}
