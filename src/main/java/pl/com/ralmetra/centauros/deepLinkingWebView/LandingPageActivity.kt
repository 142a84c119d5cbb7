/*
 * Hosts a WebView that shows one URL from the launch intent and sends most navigations to the
 * app's deep-link handling instead of loading them in place. The companion's start and
 * prepareIntent put the URL, share flag and share text into extras. activityCrated reads them
 * back, sets up cookies, user agent, client, downloads and the JavaScript bridge, and then loads
 * the page. The paused flag is set in onPause and cleared in onResume, and the WebViewClient reads
 * it, so link requests that arrive while paused are dropped. onDestroy tears the WebView down
 * before the activity goes.
 */
package pl.com.ralmetra.centauros.deepLinkingWebView

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.ActionBar
import dagger.hilt.android.AndroidEntryPoint
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ActivityLandingPageBinding
import pl.com.ralmetra.centauros.deepLinking.DeepLinkingActivity
import pl.com.ralmetra.centauros.deepLinkingWebView.viewModel.LandingPageViewModel
import timber.log.Timber

@AndroidEntryPoint
open class LandingPageActivity : Hilt_LandingPageActivity<LandingPageViewModel>() {

    override val analyticsName: String = "Landing Page"
    override val viewModelClass: Class<LandingPageViewModel>
        get() = LandingPageViewModel::class.java

    /**
     * No layout id is given here because the view comes from binding in onCreate.
     */
    override val layoutId: Int = 0

    lateinit var binding: ActivityLandingPageBinding
    /**
     * Read by the WebViewClient: while true, navigation requests are consumed without being
     * forwarded.
     */
    var paused: Boolean = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is lateinit, so it must be assigned here before super.onCreate and before any
        // later access, or that access throws.
        binding = ActivityLandingPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setupToolbar()
        // Cookies are refused for all WebViews in the process, and third-party cookies for this
        // one.
        CookieManager.getInstance().setAcceptCookie(false)
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, false)
        // The callback gets a JSON-encoded value, so the agent keeps its quotes, and it runs
        // asynchronously, so the suffix only applies to requests made after it fires.
        binding.webView.evaluateJavascript("navigator.userAgent") { userAgent ->
            val userAgentString = "$userAgent webview-ralmetra"
            binding.webView.settings.userAgentString = userAgentString
        }

        binding.webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // The legacy overload always forwards the URL and returns true, without checking
                // paused or redirects.
                val activity = getActivity()
                if (activity != null) {
                    DeepLinkingActivity.openDeepLinkInApp(activity, url)
                }
                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                try {
                    // Returning false lets the WebView load this host itself. Any exception from
                    // reading the host is logged, and the request then goes on to the normal path
                    // below.
                    if (request.url.host.equals("m.facebook.com")) {
                        return false
                    }
                } catch (e: Exception) {
                    Timber.w(e)
                }
                // When not paused, the URL goes to DeepLinkingActivity. If it came from a
                // redirect, this activity also closes, so the user does not land back on a page
                // that only redirected. Both branches return true, so the WebView never loads
                // these URLs itself.
                if (!paused) {
                    getActivity()?.let {
                        DeepLinkingActivity.openDeepLinkInApp(it, request.url.toString())
                        if (request.isRedirect) {
                            finish()
                        }
                    }
                    return true
                }
                return true
            }
        }

        // Files the page asks to download are handed to the system DownloadManager rather than
        // shown.
        binding.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, _ ->
            downloadFile(url, mimetype, userAgent, contentDisposition)
        }

        binding.webView.settings.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
        }

        val url = prepareUrl()
        val text = intent.extras?.getString(SHARE_TEXT) ?: ""
        val showIcon = intent.extras?.getBoolean(SHOW_SHARE_ICON) ?: false

        Timber.i("url $url")
        // Page scripts can call WebVCamBridgeInterface methods as AndroidDevice.
        binding.webView.addJavascriptInterface(WebVCamBridgeInterface(this), "AndroidDevice")
        binding.webView.loadUrl(url)

        if (url.lowercase(Locale.getDefault()).contains("pdf")) {
            startActivity(ActionView(url))
            finish()
        }

        // The share button appears only when the flag is set and the text is non-empty. A null
        // extra becomes "" and keeps it hidden.
        if (showIcon && text.isNotEmpty()) {
            binding.share.show()
            binding.share.setOnClickListener {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, text)
                startActivity(Intent.createChooser(sendIntent, "Udostępnij"))
            }
        }
    }

    /**
     * Open so subclasses can supply the address. It returns "" when the URL extra is missing.
     */
    protected open fun prepareUrl(): String {
        return intent.extras?.getString(URL) ?: ""
    }

    fun checkRequest(url: String) {
        // This runs on its own IO scope, not tied to the activity, so it can outlive it. The whole
        // body is read as UTF-8, and only its length is logged. Timeouts are 5000 ms each for
        // connect and read.
        CoroutineScope(Dispatchers.IO).launch {
            var connection: HttpURLConnection? = null
            try {
                val myUrl = URL(url)
                connection = myUrl.openConnection() as HttpURLConnection
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.requestMethod = "GET"
                connection.connect()
                val inputStream = connection.inputStream
                val charset = Charsets.UTF_8
                val reader = InputStreamReader(inputStream, charset)
                val response = reader.buffered().use { it.readText() }

                inputStream.close()
                connection.disconnect()
                Timber.i("checkRequest ${myUrl.toString()} : ${response.length}")
            } catch (e: Exception) {
                Timber.e("checkRequest ${url} : ${e.message}.")
            } finally {
                // The connection is always disconnected, also when connect or read throws.
                connection?.disconnect()
            }
        }

    }

    @SuppressLint("ServiceCast")
    private fun downloadFile(
        url: String,
        mimetype: String,
        userAgent: String,
        contentDisposition: String
    ) {
        val request = DownloadManager.Request(Uri.parse(url))
        request.setMimeType(mimetype)
        //------------------------COOKIE!!------------------------
        val cookies = CookieManager.getInstance().getCookie(url)
        request.addRequestHeader("cookie", cookies)
        //------------------------COOKIE!!------------------------
        request.addRequestHeader("User-Agent", userAgent)
        request.setDescription("Pobieranie pliku...")
        // The same guessed name serves as the notification title and as the file name in the
        // public Downloads folder.
        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype))
        request.allowScanningByMediaScanner()
        // The notification stays visible during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            URLUtil.guessFileName(url, contentDisposition, mimetype)
        )  //Download Folder
        val dm = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        dm.enqueue(request)
        TSnackBarHelper.showPositive(binding.webView, "Rozpoczęto pobieranie pliku...")
    }

    override fun onPause() {
        // The flag is set before the WebView pauses so that requests arriving from then on are
        // ignored.
        paused = true
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        // Forwarding resumes only after the WebView itself has resumed.
        paused = false
        intent.extras?.getString(URL)
    }

    override fun onDestroy() {
        binding.webView.stopLoading()
        binding.webView.clearHistory()
        // true also clears disk-cached files, not only memory.
        binding.webView.clearCache(true)
        binding.webView.loadUrl("about:blank")
        binding.webView.onPause()
        binding.webView.removeAllViews()
        binding.webView.destroyDrawingCache()
        // pauseTimers affects every WebView in the process, not just this one.
        binding.webView.pauseTimers()
        binding.webView.destroy()
        // The WebView is removed from the layout only after destroy.
        binding.rootLayout.removeAllViews()
        super.onDestroy()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.title = ""
        }
    }

    companion object {
        private const val URL = "URL"
        private const val SHOW_SHARE_ICON = "SHOW_SHARE_ICON"
        private const val SHARE_TEXT = "SHARE_TEXT"

        fun start(
            context: Context,
            url: String,
            showShareIcon: Boolean = false,
            shareText: String? = null,
            dashboardCardId: String? = null
        ) {
            // Starting from a non-activity context needs the caller to handle task flags, since
            // none are added here.
            val intent = prepareIntent(context, url, showShareIcon, shareText, dashboardCardId)
            context.startActivity(intent)
        }

        fun prepareIntent(
            context: Context,
            url: String,
            showShareIcon: Boolean = false,
            shareText: String? = null,
            dashboardCardId: String? = null
        ): Intent {
            val intent = Intent(context, LandingPageActivity::class.java)
            intent.putExtra(URL, url)
            intent.putExtra(SHOW_SHARE_ICON, showShareIcon)
            intent.putExtra(SHARE_TEXT, shareText)
            // Stored under a literal key, unlike the three constants above.
            intent.putExtra("DASHBOARD_CARD_ID", dashboardCardId)
            return intent
        }
    }
}
