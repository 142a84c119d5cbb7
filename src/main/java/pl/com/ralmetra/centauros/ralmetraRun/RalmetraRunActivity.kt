/*
 * Shows an external web page in a WebView, but only to a logged-in user with a linked CRM account.
 * On start the toolbar is set up, then checkRequirements shows a login dialog, then a CRM dialog,
 * and calls setupWebView only once both checks pass. Page links whose address contains a fixed
 * path segment open in an outside app. Downloads go to the system DownloadManager with the
 * WebView's cookies.
 */
package pl.com.ralmetra.centauros.ralmetraRun

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseActivity
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredBottomDialog
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog
import q30.ActivityRalmetraRunBinding
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper

/**
 * Hilt injects this activity; createIntent builds an explicit Intent with no extras.
 */
@AndroidEntryPoint
class RalmetraRunActivity :
    BaseActivity<BaseViewModel>() {

    companion object {
        fun createIntent(context: Context) =
            Intent(context, RalmetraRunActivity::class.java)
    }

    /**
     * Assigned in onCreate before super.onCreate; setupToolbar, setupWebView and downloadFile all
     * read it.
     */
    lateinit var binding: ActivityRalmetraRunBinding

    // The content view comes from the view binding inflated in onCreate
    override val layoutId = 0
    override val analyticsName = "ralmetra run"
    override val viewModelClass = BaseViewModel::class.java

    /**
     * A retry re-runs the whole chain, so a user who logs in through the first dialog may next see
     * the CRM dialog; closing or finishing either dialog ends the activity.
     */
    private fun checkRequirements() {
        if (!loginHelper.isLoged) {
            val dialog = LoginRequiredBottomDialog()
            dialog.setOnRetry {
                checkRequirements()
            }
            dialog.setOnClose {
                finish()
            }
            dialog.setOnFinish {
                finish()
            }
            dialog.show(supportFragmentManager, "LoginRequiredBottomDialog")
        } else if (!loginHelper.isCrmLinked()) {
            val dialog = CrmRequiredBottomDialog()
            dialog.setOnRetry {
                checkRequirements()
            }
            dialog.setOnClose {
                finish()
            }
            dialog.setOnFinish {
                finish()
            }
            dialog.show(supportFragmentManager, "CrmRequiredBottomDialog")
        } else {
            setupWebView()
        }
    }

    /**
     * The notification title and the saved file name both come from guessFileName on the same
     * inputs, and the file goes to the public Downloads directory.
     */
    private fun downloadFile(url: String, mimeType: String, userAgent: String?, contentDisposition: String?) {
        val formattedUrl = Uri.parse(url)

        val request = DownloadManager.Request(formattedUrl).apply {
            setMimeType(mimeType)
            // DownloadManager fetches the file outside the WebView, so the WebView's cookies for
            // this url are copied onto the request.
            addRequestHeader("cookie", CookieManager.getInstance().getCookie(url))
            addRequestHeader("User-Agent", userAgent)
            setDescription("Pobieranie pliku...")
            setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType))
            allowScanningByMediaScanner()
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                URLUtil.guessFileName(url, contentDisposition, mimeType)
            )
        }

        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
        // The snackbar confirms only that the request was queued; the notification set above
        // reports completion.
        TSnackBarHelper.show(binding.webView, "Rozpoczęto pobieranie pliku...")
    }

    /**
     * True means the address went to an outside app and the WebView must not load it; any other
     * address, including an empty one, gives false and stays in the WebView.
     */
    private fun handleExternalUrl(url: String): Boolean {
        if (url.contains("/rossmannrun/")) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
            startActivity(intent)
            return true
        }
        return false
    }

    private fun setupWebView() {

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String) {
                super.onPageFinished(view, url)
                Log.d("WebViewLog", "Page finished: $url")
            }

            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.d("WebViewLog", "Page started: $url")
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest
            ): WebResourceResponse? {
                Log.d("WebViewLog", "URL: ${request.url}")
                return super.shouldInterceptRequest(view, request)
            }

            // A null request gives an empty url, which handleExternalUrl rejects, so the WebView
            // loads it itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString() ?: ""

                if (request != null) {
                    // Redirects skip the external check and take the default handling.
                    if (request.isRedirect)return super.shouldOverrideUrlLoading(view, request)
                }

                return handleExternalUrl(url)
            }
        }

        // Every download the page starts goes through downloadFile; the content length is ignored.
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

        // The id goes out twice: in the query string and, because loadUrl's map argument holds
        // extra HTTP headers, as a rossid header.
        val url = "https://front.datasport.pl/?rossid=${loginHelper.getRossId()}"
        val postData = mapOf(
            "rossid" to loginHelper.getRossId().toString()
        )
        binding.webView.loadUrl(url, postData)
        if (url.lowercase(Locale.getDefault()).contains("pdf")) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
            startActivity(intent)
            finish()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.t(true)
            it.y(true)
            it.B("")
        }
    }

    /**
     * The toolbar is set up before checkRequirements, so it is in place before any dialog or page.
     */
    override fun activityCrated() {
        setupToolbar()
        checkRequirements()
    }

    /**
     * The binding is set before super.onCreate, so base-class code run in that call finds the view
     * and the lateinit field ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityRalmetraRunBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }
}
