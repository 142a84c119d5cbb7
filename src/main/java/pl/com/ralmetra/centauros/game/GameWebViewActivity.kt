/*
 * Shows a provider's game page in a WebView once the user is logged in and a CRM member.
 * activityCrated checks both conditions and launches the matching gate activity under request code
 * 10, and onActivityResult repeats the membership check or closes the screen. setupWebView reads
 * the provider from the extra written by createIntent, requests a token from the view model, and
 * loads the provider's URL with that token as a header on each emission. A progress bar tracks
 * page loading.
 */
package pl.com.ralmetra.centauros.game

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.helpers.SettingsHelper as ScanHelper
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredActivity
import pl.com.ralmetra.centauros.game.enums.GameProviderType

@AndroidEntryPoint
class GameWebViewActivity : RalmetraBaseActivityV6<GameViewModel>() {

    /**
     * The layout must contain the toolbar, progress and game_web_view views looked up below.
     */
    override val layoutId: Int = R.layout.activity_web_view

    override val viewModelClass = GameViewModel::class.java

    @Inject
    lateinit var scanHelper: ScanHelper


    private fun setupWebView() {
        // The extra must hold a GameProviderType constant name, as createIntent stores it; any
        // other value makes valueOf throw.
        val gameProviderType = GameProviderType.valueOf(intent.getStringExtra("providerType"))

        viewModel.loadToken(gameProviderType)
        // JavaScript and DOM storage let the game page run scripts and keep local state; overview
        // mode with a wide viewport fits the page to the screen width.
        findViewById<WebView>(R.id.game_web_view).settings.loadWithOverviewMode = true
        findViewById<WebView>(R.id.game_web_view).settings.useWideViewPort = true
        findViewById<WebView>(R.id.game_web_view).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.game_web_view).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.game_web_view).settings.databaseEnabled = true
        findViewById<WebView>(R.id.game_web_view).webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                findViewById<RalmetraProgressBar>(R.id.progress).hide()

            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                findViewById<RalmetraProgressBar>(R.id.progress).show()
            }

            // Returning false keeps every navigation inside this WebView; both overloads are
            // overridden because older Android versions call the String variant.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return false
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return false
            }
        }

        // Every token emission reloads the page, so a new token restarts the game with the new
        // header.
        viewModel.token.observe(this, Observer {
            val arrayDel = context.resources.getStringArray(R.array.developerOptions)
            // In developer mode the game URL may be overridden from preferences
            val baseUrl = if (BuildConfig.DEVELOPER_MODE == true) {
                when (gameProviderType) {
                    GameProviderType.UNIQUE_GAME -> {
                        // A URL saved in preferences wins; otherwise the first lottery option is
                        // used.
                        preferencesHelper.getPreferences().getString("unique_one_lottery", resources.getStringArray(R.array.lotteryOptions).first())
                    }
                    GameProviderType.GAMFI -> {
                        preferencesHelper.getPreferences().getString("gamfi_game", resources.getStringArray(R.array.gameOptions).first())
                    }
                    // MENTISS has no URL in either mode and resolves to an empty string.
                    GameProviderType.MENTISS -> ""
                }
            } else{
                // Outside developer mode no preference is consulted, only the first entry of each
                // array.
                when (gameProviderType) {
                    GameProviderType.UNIQUE_GAME -> {
                        resources.getStringArray(R.array.lotteryOptions).first()
                    }
                    GameProviderType.GAMFI -> {
                        resources.getStringArray(R.array.gameOptions).first()
                    }
                    GameProviderType.MENTISS -> ""
                }
            }
            // A null or empty token shows an error snackbar, and the load below still runs with
            // that value.
            if (it.isNullOrEmpty())
                TSnackBarHelper.showNegative(snackBarBaseView(), "błąd przy pobieraniu tokenu")

            val string = preferencesHelper.getPreferences().getString("", resources.getStringArray(R.array.gameOptions).first())
            // The token goes out as the Ralmetra-External-Token header of this request.
            findViewById<WebView>(R.id.game_web_view).loadUrl(baseUrl, mapOf("Ralmetra-External-Token" to it))
        })
    }

    /**
     * Login is checked before CRM membership, and both gates share request code 10 so a single
     * result handler covers either.
     */
    override fun activityCrated() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        when {
            !loginHelper.isLoggedIn() -> startActivityForResult(GameLoginRequiredActivity.createIntent(this), 10)
            !loginHelper.isCrmMember() -> startActivityForResult(CrmRequiredActivity.createIntent(this), 10)
            else -> setupWebView()
        }
    }

    /**
     * After a successful gate, a user who is still not a CRM member is sent to the CRM gate again;
     * cancelling either gate finishes the activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10) {
            when (resultCode) {
                RESULT_OK -> when {
                    !loginHelper.isCrmMember() -> {
                        startActivityForResult(CrmRequiredActivity.createIntent(this), 10)
                    }
                    else -> setupWebView()
                }
                else -> finish()
            }
        }
    }

    companion object {

        /**
         * The provider is passed by enum name, which setupWebView turns back into the constant
         * with valueOf.
         */
        fun createIntent(context: Context, gameProviderType: GameProviderType): Intent {
            val intent = Intent(context, GameWebViewActivity::class.java)
            intent.putExtra("providerType", gameProviderType.name)
            return intent
        }
    }
}
