/*
 * Displays reward HTML for one gift in a WebView and turns taps on its links into opening a
 * product screen. activityCrated reads the gift id from the intent and sets up observers for the
 * HTML and for error messages. It then calls prepareWebView, which configures the WebView and asks
 * the view model for the gifts HTML; the observed string is encoded and loaded as page data. Link
 * taps do not navigate the WebView: startProduct extracts a product id from the link and starts
 * ProductActivity when one is found.
 */
package pl.com.ralmetra.centauros.rossne

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.setDarkMode
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ActivityRossneRewardBinding
import pl.com.ralmetra.centauros.product.model.Product
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.rossne.viewModel.RossneRewardViewModel

import timber.log.Timber

@AndroidEntryPoint
class RossneRewardActivity : Hilt_RossneRewardActivity<RossneRewardViewModel, ActivityRossneRewardBinding>() {
    /**
     * 0 when the intent carries no GIFT_ID extra; passed unchanged to getGiftsHtml.
     */
    var giftId = 0

    override val analyticsName = "Rossne nagrody"
    override val viewModelClass = RossneRewardViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityRossneRewardBinding =
        ActivityRossneRewardBinding.inflate(inflater, container, false)

    override fun activityCrated() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        giftId = intent.getIntExtra(GIFT_ID, 0)

        viewModel.rossneRewardUrl
            .observe(this, { url ->
                if (url.isEmpty()) {
                    binding.progress.hide()
                }
                // Base64 encoding lets loadData take markup containing characters such as '#' or
                // '%' without them being read as URL syntax.
                val encodedHtml = Base64.encodeToString(url.toByteArray(Charsets.UTF_8), Base64.NO_PADDING)
                binding.rewardWebView.loadData(encodedHtml, "text/html; charset=utf-8", "base64")
                // Fully transparent, so the activity background shows through the page.
                binding.rewardWebView.setBackgroundColor(0x00000000)
            })

        viewModel.message.observe(this, { s: String ->
            TSnackBarHelper.showNegative(snackBarBaseView(), s)
        })

        // Called after the observers are registered, since it triggers the HTML request whose
        // result they handle.
        prepareWebView(giftId)
    }

    private fun prepareWebView(giftId: Int) {
        binding.rewardWebView.settings.loadWithOverviewMode = true
        binding.rewardWebView.settings.useWideViewPort = true
        binding.rewardWebView.settings.javaScriptEnabled = true
        binding.rewardWebView.settings.domStorageEnabled = true
        binding.rewardWebView.settings.databaseEnabled = true
        binding.rewardWebView.setDarkMode(preferencesHelper)
        binding.rewardWebView.webViewClient = object : WebViewClient() {
            // On platforms with the request-based callback, every link tap ends here and returns
            // true, so the WebView stays on the reward page and startProduct decides what opens.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                startProduct(request.url)
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // onPageStarted and onPageFinished bracket each load with the progress bar.
                binding.progress.show()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progress.hide()
            }

            // This String form is only called by platforms older than the request-based overload;
            // there it lets the WebView load the link itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }
        }
        viewModel.getGiftsHtml(giftId)
    }

    private fun startProduct(uri: Uri) {
        // Stays 0, meaning no product, if neither the path nor the query yields an id.
        var productId = 0
        try {
            // The path is read as comma-separated parts. For '/p,123,456' the parts are '/p',
            // '123' and '456', and the id is 123, the second to last. For '/p,-1,789' the -1 means
            // the last part, 789, is used instead.
            val stringVoucherArray = (uri.path ?: "").split(",").toTypedArray()
            productId = stringVoucherArray[stringVoucherArray.size - 2].toInt()
            if (productId == -1) {
                productId = stringVoucherArray[stringVoucherArray.size - 1].toInt()
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
        // A productID query parameter, when present, overrides whatever the path gave.
        val productIdStr = uri.getQueryParameter("productID")
        if (null != productIdStr) {
            productId = productIdStr.toInt()
        }
        // Opens the product screen with the id of a Product built from productId.
        if (productId != 0) {
            val product = Product(productId)
            product.evoId = productId
            ProductActivity.start(this, product.id)
        }
    }

    companion object {
        const val GIFT_ID = "GIFT_ID"

        /**
         * The caller starts the returned intent; the gift id selects which gifts HTML the view
         * model requests.
         */
        fun prepareIntent(context: Context, giftId: Int) =
            Intent(context, RossneRewardActivity::class.java).apply { putExtra(GIFT_ID, giftId) }
    }
}
