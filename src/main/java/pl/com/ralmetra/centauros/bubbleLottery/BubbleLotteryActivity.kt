/*
 * activityCrated wires the WebView client, the JavaScript bridge and the buttons. It then observes
 * the view model's auth token and opens the first intro sheet, whose callback requests that token.
 * Each token emitted loads the lottery URL with the token as a header. The page's show-bubble call
 * reveals the foam views and tells the page; the skip button hides them, plays the effects chosen
 * in the intro and reports the blow method back. withEffects links the intro to foamBlown, and the
 * media player is released in onDestroy.
 */
package pl.com.ralmetra.centauros.bubbleLottery

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6Binding
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.bubbleLottery.audio.MediaPlayerManager
import pl.com.ralmetra.centauros.bubbleLottery.utils.BlownMethod
import pl.com.ralmetra.centauros.bubbleLottery.utils.BubbleLotteryJSScriptHandler
import pl.com.ralmetra.centauros.bubbleLottery.utils.BubbleLotteryWebViewClient
import pl.com.ralmetra.centauros.databinding.ActivityBubbleLotteryBinding

/**
 * The foam bubble lottery: its web page is loaded with the user's external token once the intro
 * sheet is closed. When the page asks for the foam-blowing step, the foam module is shown over it
 * and the user blows the bubble with the button; the page is told how it was blown.
 */
@AndroidEntryPoint
class BubbleLotteryActivity : Hilt_BubbleLotteryActivity<BubbleLotteryViewModel, ActivityBubbleLotteryBinding>() {

    override val analyticsName: String = "foam_lottery_app"

    override val viewModelClass: Class<BubbleLotteryViewModel> = BubbleLotteryViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityBubbleLotteryBinding.inflate(inflater, container, false)

    /**
     * Lazy, so binding is read only when activityCrated first uses the handler.
     */
    private val jsScriptHandler by lazy { BubbleLotteryJSScriptHandler(binding.looteryWebView, "bubbleLottery") }

    /**
     * Lazy. onDestroy reads it, so the player is created there if blowing never happened.
     */
    private val mediaPlayerManager by lazy { MediaPlayerManager(this) }

    /** Sound and vibration on blowing, as chosen in the intro sheet. */
    private var withEffects = true

    override fun activityCrated() {
        // The error view and the foam module start hidden; the foam views stay hidden until the
        // page asks for them.
        binding.errorView.hide()
        binding.errorView.setOnClickClose { finish() }
        hideFoamModule()

        // Lets the lottery page use web storage.
        binding.looteryWebView.settings.domStorageEnabled = true
        // A load error reported by the client goes to showError, which also hides the foam module.
        binding.looteryWebView.webViewClient = BubbleLotteryWebViewClient(viewModel.deepLinkUrlUseCase) { showError() }
        // finish goes through runOnUiThread, so it runs on the main thread whichever thread
        // invokes the close callback.
        jsScriptHandler.addJSInterfaceShowBubble(::showFoamModule) { runOnUiThread { finish() } }

        binding.skipAndWinButton.setOnClickListener { foamBlown(BlownMethod.BUTTON) }
        // Without startsLottery, reopening the intro only changes the effects choice and does not
        // request a new token.
        binding.microSettingsButton.setOnClickListener { showIntro() }

        viewModel.authToken.observe(this) { token ->
            binding.looteryWebView.loadUrl(viewModel.getUrl(), mapOf("Ralmetra-External-Token" to token.orEmpty()))
        }
        // Only this first intro asks for the token.
        showIntro(startsLottery = true)
    }

    private fun showIntro(startsLottery: Boolean = false) {
        val dialog = BubbleLotteryIntroDialog(loginHelper.userId) {
            if (startsLottery) viewModel.getAuthToken()
        }
        // The chosen value decides withEffects for later blows, and the activity dismisses the
        // sheet itself.
        dialog.onClickButton = { withSound ->
            withEffects = withSound
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager, "BubbleLotteryIntroDialog")
    }

    private fun showFoamModule() {
        binding.blurView.show()
        binding.mainAnimationImageView.show()
        binding.titleAnimationImageView.show()
        binding.bubbleAnimationImageView.show()
        binding.micAnimationImageView.show()
        binding.skipAndWinButton.show()
        binding.microSettingsButton.show()
        // The page is told only after all foam views are visible.
        jsScriptHandler.callFoamBlowingModuleDisplayed()
    }

    private fun hideFoamModule() {
        binding.blurView.hide()
        binding.mainAnimationImageView.hide()
        binding.titleAnimationImageView.hide()
        binding.bubbleAnimationImageView.hide()
        binding.micAnimationImageView.hide()
        binding.skipAndWinButton.hide()
        binding.microSettingsButton.hide()
    }

    private fun foamBlown(method: BlownMethod) {
        hideFoamModule()
        // Vibration and sound are checked separately. Example: sound off with vibration on only
        // vibrates, and withEffects false skips both.
        if (withEffects) {
            if (viewModel.vibrationManager.isVibrationEnabled()) viewModel.vibrationManager.vibrate()
            if (viewModel.vibrationManager.isSoundEnabled()) mediaPlayerManager.playFromStart("bubble_lottery_win.mp3")
        }
        // The page receives the method by its typeName.
        jsScriptHandler.callFoamBlown(method.typeName)
    }

    private fun showError() {
        hideFoamModule()
        binding.errorView.show()
    }

    override fun onDestroy() {
        // Release runs before super.onDestroy.
        mediaPlayerManager.release()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            // Starts the lottery with no extras; the activity gets its data from its view model
            // and login helper.
            context.startActivity(Intent(context, BubbleLotteryActivity::class.java))
        }
    }
}
