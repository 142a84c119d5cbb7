/*
 * Shows the lottery game to a logged-in CRM user in a WebView. activityCrated sets up the toolbar,
 * then either configures the WebView at once or opens the login-required screen for a result.
 * onActivityResult configures it after a successful CRM login and closes the activity otherwise.
 * setupWebView enables JavaScript and DOM storage, ties the progress bar to page start and finish,
 * and observes the view model's URL-and-token LiveData. It then passes the view model the provider
 * type read from the intent.
 */
package pl.com.ralmetra.centauros.game

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager
import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar
import pl.com.ralmetra.centauros.game.enums.GameProviderType

/**
 * The lottery game in a WebView: the page is loaded once the view model has the provider's URL
 * and external token, which is sent as a request header.
 */
@AndroidEntryPoint
class LotteryWebViewActivity : Hilt_LotteryWebViewActivity<GameViewModel>() {

    @Inject
    lateinit var urlManager: UrlManager

    override val layoutId: Int = R.layout.activity_web_view

    override val analyticsName: String = "Loteria"

    override val viewModelClass: Class<GameViewModel> = GameViewModel::class.java

    /**
     * Resolved on first use, which comes after the layout is set. The non-null assertion throws if
     * the layout has no view with this id.
     */
    private val webView by lazy { findViewById<WebView>(R.id.game_web_view)!! }

    private val progress by lazy { findViewById<RalmetraProgressBar>(R.id.progress)!! }

    override fun activityCrated() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Both conditions are needed: a logged-in user who is not a CRM user is also sent to the
        // login-required screen.
        if (loginHelper.isLoged && loginHelper.isCrm) setupWebView()
        else startActivityForResult(LotteryLoginRequiredActivity.createIntent(this), LOGIN_REQUEST)
    }

    private fun setupWebView() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progress.show()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progress.hide()
            }
        }
        // The observer is registered before the provider type is set below. Each emitted value
        // loads the page again, and a null token is sent as an empty header value.
        viewModel.externalTokenLiveData.observe(this) { lotteryUrl ->
            webView.loadUrl(lotteryUrl.url, mapOf("Ralmetra-External-Token" to lotteryUrl.token.orEmpty()))
        }
        // A missing extra falls back to UniqueOne. valueOf throws IllegalArgumentException for a
        // name that matches no enum constant.
        val name = intent.getStringExtra(PROVIDER_TYPE) ?: GameProviderType.UniqueOne.name
        viewModel.setProviderType = GameProviderType.valueOf(name)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored here. A cancelled login, or one that does
        // not give a CRM user, closes the activity.
        if (requestCode == LOGIN_REQUEST) {
            if (resultCode == RESULT_OK && loginHelper.isCrm) setupWebView() else finish()
        }
    }

    companion object {
        private const val LOGIN_REQUEST = 10
        private const val PROVIDER_TYPE = "providerType"
        private const val DASHBOARD_CARD_ID = "dashboardCardId"

        /**
         * The provider is stored by enum name, which setupWebView turns back into the enum with
         * valueOf. A null card id is stored as a null extra.
         */
        fun prepareIntent(activity: Context, gameProviderType: GameProviderType, dashboardCardId: String? = null): Intent =
            Intent(activity, LotteryWebViewActivity::class.java)
                .putExtra(PROVIDER_TYPE, gameProviderType.name)
                .putExtra(DASHBOARD_CARD_ID, dashboardCardId)
    }
}
