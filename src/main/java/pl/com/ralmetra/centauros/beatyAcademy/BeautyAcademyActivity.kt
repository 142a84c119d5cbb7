/*
 * Hosts a web page inside a WebView and lets the user in only after login and CRM checks pass.
 * activityCrated sets up the toolbar and runs the check, which on success asks the view model for
 * a token and observes its state. The Success state configures the WebView, sends the token as a
 * request header and loads the stored URL. Downloads go to the system DownloadManager, and page
 * file inputs open a system picker whose result returns through onActivityResult to the callback
 * saved in fileUploadCallback.
 */
package pl.com.ralmetra.centauros.beatyAcademy

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredBottomDialog
import pl.com.ralmetra.centauros.databinding.ActivityLandingPageBinding
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog
import timber.log.Timber

@AndroidEntryPoint
class BeautyAcademyActivity :
    Hilt_BeautyAcademyActivity<BeautyAcademyViewModel>() {

    companion object {
        fun prepareIntent(context: Context): Intent {
            return Intent(context, BeautyAcademyActivity::class.java)
        }
    }
    lateinit var binding: ActivityLandingPageBinding
    /**
     * Held between onShowFileChooser and the picker result, then set back to null once a value is
     * delivered, so each page request is answered once.
     */
    private var fileUploadCallback: ValueCallback<Array<Uri>>? = null
    override val layoutId: Int = 0
    override val analyticsName: String =   "akademia piekna"
    override val viewModelClass: Class<BeautyAcademyViewModel>
        get() = BeautyAcademyViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // Binding is inflated and set before super.onCreate so any code the base class runs during
        // it finds the lateinit binding initialized.
        binding = ActivityLandingPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setupToolbar()
        checkIsLoggedAndCrm()
    }

    /**
     * Calls itself again from each dialog's success callback, so a user who has just logged in but
     * lacks CRM access sees the CRM dialog next, while failure or back press closes the activity.
     * Only when both checks pass is the token requested and its state observed.
     */
    private fun checkIsLoggedAndCrm() {
        if (!loginHelper.isLoged) {
            val dialog = LoginRequiredBottomDialog()
            dialog.setSuccess {
                checkIsLoggedAndCrm()
            }
            dialog.setFail {
                finish()
            }
            dialog.setBackPress {
                finish()
            }
            dialog.show(supportFragmentManager, "LoginRequiredBottomDialog")
        } else {
            if (!loginHelper.isCrm) {
                val dialogCrm = CrmRequiredBottomDialog()
                dialogCrm.setSuccess {
                    checkIsLoggedAndCrm()
                }
                dialogCrm.setFail {
                    finish()
                }
                dialogCrm.setBackPress {
                    finish()
                }
                dialogCrm.show(supportFragmentManager, "CrmRequiredBottomDialog")
            } else {
                viewModel.loadUserToken()
                // LiveData hands a new observer the latest value, so a state set by loadUserToken
                // before this registration still reaches it.
                viewModel.stateLiveData.observe(this) {
                    when (it) {
                        is BeautyAcademyViewModel.BeautyAcademyState.Error -> {
                            binding.progressBar.hide()
                            TSnackBarHelper.showNegative(binding.webView, "Błąd ładowania danych")

                        }

                        BeautyAcademyViewModel.BeautyAcademyState.Loading -> {
                            binding.progressBar.show()
                        }

                        is BeautyAcademyViewModel.BeautyAcademyState.Success -> {
                            binding.progressBar.hide()
                            showWebView(it)
                        }
                    }
                }

            }
        }


    }


    private fun showWebView(beautyAcademyState: BeautyAcademyViewModel.BeautyAcademyState.Success) {

        binding.webView.webViewClient = object : WebViewClient() {

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {

                Log.d("WebViewLog", "URL: ${request.url}")
                return super.shouldInterceptRequest(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.d("WebViewLog", "Page started: $url")
            }

            override fun onPageFinished(view: WebView?, url: String) {
                super.onPageFinished(view, url)
                Log.d("WebViewLog", "Page finished: $url")

            }

            // Redirects keep the default handling. For other navigations, handleRalmetraRunUrl
            // decides: true means the URL was sent to another activity, and false lets the WebView
            // load it. A null request yields an empty URL and so stays in the WebView.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString() ?: ""
                if (request?.isRedirect == true) {
                    return super.shouldOverrideUrlLoading(view, request)
                }

                return handleRalmetraRunUrl(url)
            }
        }
        binding.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            Timber.i("Download file: $url")
            downloadFile(url, mimetype, userAgent, contentDisposition)

        }
        // These settings are applied before loadUrl below, so the first page already runs with
        // JavaScript, DOM storage and file access enabled.
        binding.webView.settings.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            // Returning true tells the WebView that the app owns filePathCallback and will answer
            // it. From API 33 the picker opens directly; below that, storage permission is
            // requested first.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                Timber.i("$tag onShowFileChooser filePathCallback: $filePathCallback fileChooserParams: $fileChooserParams")
                fileUploadCallback = filePathCallback
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    loadPictureFromGalleryMinSdk33()
                } else {
                    loadPictureFromGallery()
                }
                return true
            }

        }


        val url = url
        // The token from the Success state travels as a request header on this first load only,
        // since loadUrl headers do not carry over to later navigations.
        binding.webView.loadUrl(url, mapOf("rossId" to beautyAcademyState.token))

        // A URL containing "pdf" anywhere, in any letter case, is handed to an external viewer and
        // the activity closes.
        if (url.lowercase(Locale.getDefault()).contains("pdf")) {
            startActivity(ActionView(url))
            finish()
        }
    }

    private fun createSelectImageFromGalleryIntent(context: Context): Intent {
        val intent = Intent()
        val mimeTypes = arrayOf("image/jpeg", "image/png", "video/mp4","video/mov")
        intent.setType("*/*")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.action = Intent.ACTION_GET_CONTENT
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        return Intent.createChooser(intent, context.getString(R.string.pick_image_select_picture_label))
    }

    private val tag: String = "TEMPAAA"
    /**
     * Reads the stored URL preference on every access. When it is missing or empty, the built-in
     * default address is returned instead.
     */
    val url: String
        get() {
            if (preferencesHelper.sharedPreferences.getString("unilever_url", "")
                    .isNullOrEmpty()
            ) return "https://www.promocjeunilever.pl/aktywacja3859225"
            return preferencesHelper.sharedPreferences.getString("unilever_url", "")!!
        }

    /**
     * Links whose URL contains the matched path segment open through ActionView and return true,
     * so the WebView does not load them; all others return false.
     */
    private fun handleRalmetraRunUrl(url: String): Boolean {
        if (url.contains("/rossmannrun/")) {
            startActivity(ActionView(url))
            return true
        }

        return false
    }

    //descargar fichero o imagen
    private fun downloadFile(url: String, mimetype: String, userAgent: String, contentDisposition: String) {
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            setMimeType(mimetype)
            // Passes the WebView's cookies for this URL so that downloads needing the page session
            // succeed.
            addRequestHeader("cookie", CookieManager.getInstance().getCookie(url))
            addRequestHeader("User-Agent", userAgent)
            setDescription("Pobieranie pliku...")
            // The title and the saved file name both come from guessFileName, using the URL,
            // Content-Disposition and MIME type; the file lands in the public Downloads directory.
            setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype))
            allowScanningByMediaScanner()
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype))
        }

        val dm = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        dm.enqueue(request)
        TSnackBarHelper.showPositive(binding.webView, "Rozpoczęto pobieranie pliku...")
    }

    /**
     * Delivers the picker outcome: parsed URIs on RESULT_OK, or null when the user cancels or no
     * data comes back. Exceptions are logged rather than thrown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.i("$tag onActivityResult requestCode: $requestCode resultCode: $resultCode data: $data $fileUploadCallback")
        try {
            if (resultCode == RESULT_OK) {
                val results = if (data != null) {
                    WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                } else null
                Timber.i("$tag onActivityResult results: $results")
                fileUploadCallback?.onReceiveValue(results)
            } else {
                fileUploadCallback?.onReceiveValue(null)
            }
            // Clearing the callback keeps a later result from reaching a request that has already
            // been answered.
            fileUploadCallback = null
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = ""
        }
    }


    /**
     * Below API 33 the storage permission must be granted first. On denial the pending callback
     * gets null, so the page's file input is not left waiting, and a snackbar explains why.
     */
    private fun loadPictureFromGallery() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ).request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                if (allGranted) {
                    Timber.i("$tag loadPictureFromGallery")
                    startRequirePictureActivity()
                } else {
                    fileUploadCallback?.onReceiveValue(null)
                    fileUploadCallback = null
                    TSnackBarHelper.showNegative(binding.root, R.string.permission_denied)
                }
            }
    }


    private fun loadPictureFromGalleryMinSdk33() {
        startRequirePictureActivity()
    }

    private fun startRequirePictureActivity() {
        startActivityForResult(
            createSelectImageFromGalleryIntent(context),
            0
        )
    }
}
