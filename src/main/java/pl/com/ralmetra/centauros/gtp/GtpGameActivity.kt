/*
 * Runs one session of the price-guessing game: it reads the dashboard element and tutorial flag
 * from the launching intent, sends keypad presses to GtpGameViewModel, and redraws the screen each
 * time the view model's state changes. The observer starts loading when the state is ReadyToStart.
 * It then draws the price digits, the per-product timer bars and the product pager for each round,
 * and leaves for a summary or start screen when the game ends. The back button and the
 * next-product button first send a campaign action whose screen name comes from the current
 * product index. The binding root is set as the content view before super.onCreate runs.
 */
package pl.com.ralmetra.centauros.gtp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import eightbitlab.com.blurview.RenderScriptBlur
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.databinding.ActivityGtpGameBinding
import pl.com.ralmetra.centauros.gtp.adapter.GtpProductAdapter
import pl.com.ralmetra.centauros.gtp.model.GtpGameStartResponse
import pl.com.ralmetra.centauros.gtp.model.GtpProduct
import pl.com.ralmetra.centauros.gtp.viewModels.GtpGameViewModel
import pl.com.ralmetra.centauros.gtp.viewModels.GtpGameViewModel.GameState.Error
import pl.com.ralmetra.centauros.gtp.viewModels.GtpGameViewModel.GameState.GameEnded
import pl.com.ralmetra.centauros.gtp.viewModels.GtpGameViewModel.GameState.GameStarted
import pl.com.ralmetra.centauros.gtp.viewModels.GtpGameViewModel.GameState.Loading
import pl.com.ralmetra.centauros.gtp.viewModels.GtpGameViewModel.GameState.ReadyToStart
import pl.com.ralmetra.centauros.gtp.viewModels.GtpGameViewModel.GameState.RoundEnded
import pl.com.ralmetra.centauros.gtp.viewModels.GtpGameViewModel.GameState.TimeUp
import pl.com.ralmetra.centauros.gtp.views.GtpKeyboardView
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import javax.inject.Inject

@AndroidEntryPoint
class GtpGameActivity : Hilt_GtpGameActivity<GtpGameViewModel>() {

    /**
     * Inflated on first use, which is the setContentView call in onCreate, so every later binding
     * access reaches the views on screen.
     */
    val binding by lazy { ActivityGtpGameBinding.inflate(layoutInflater) }
    /**
     * Requires the extra that prepareIntent puts under this key; with no extras the null result
     * fails the non-null cast.
     */
    val gtPDashboardElement by lazy { intent.extras?.getSerializable("GtPDashboardElement") as GtPDashboardElement }
    /**
     * Falls back to false when the activity was started without extras.
     */
    val tutorial: Boolean by lazy { intent.extras?.getBoolean("tutorial") ?: false }
    /**
     * The first access attaches the adapter to the pager and turns off swiping, so only
     * showProduct changes the visible page.
     */
    internal val productAdapter by lazy { GtpProductAdapter().also { binding.gtpProductView.adapter = it; binding.gtpProductView.isUserInputEnabled = false } }

    @Inject
    lateinit var gradientMapper: GradientMapper

    companion object {
        /**
         * The extra keys here must match the ones read by gtPDashboardElement and tutorial.
         */
        fun prepareIntent(context: Context, element: GtPDashboardElement, tutorial: Boolean) = Intent(context, GtpGameActivity::class.java)
            .apply {
                putExtra("GtPDashboardElement", element)
                putExtra("tutorial", tutorial)
            }
    }

    // The content view is set from the view binding in onCreate
    override val layoutId: Int
        get() = 0

    override val analyticsName: String
        get() = "Zgadnij cene gra"

    override val viewModelClass: Class<GtpGameViewModel>
        get() = GtpGameViewModel::class.java

    /**
     * The binding root becomes the content view before the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.rootView)
        super.onCreate(savedInstanceState)
    }

    /**
     * Back does not close the activity directly; it opens GameCloseDialog, and the product index
     * and id stay 0 unless the state is GameStarted or TimeUp.
     */
    override fun onBackPressed() {
        val viewState = viewModel.viewStateLiveData.value

        var productId = 0
        var productNumber = 0
        if (viewState is GameStarted) {
            productNumber = viewState.productNumber
            productId = viewState.productList[viewState.productNumber].id
        } else if (viewState is TimeUp) {
            productNumber = viewState.productNumber
            productId = viewState.productList[viewState.productNumber].id
        }

        // Maps the product index 0–4 to a word, and any other index to an empty string; for
        // example index 2 in tutorial mode gives the screen "Produkt_Trzeci_Test".
        var number = when(productNumber) {
            0 -> "Pierwszy"
            1 -> "Drugi"
            2 -> "Trzeci"
            3 -> "Czwarty"
            4 -> "Piąty"
            else -> ""
        }

        val test = if (tutorial) "_Test" else ""

        val popup = GameCloseDialog()
        try{
            val screen = "Produkt_$number$test"
            // The campaign action is sent only when a real product id was found, so states other
            // than GameStarted and TimeUp skip it.
            if (productId > 0) IxleraHelper.campaignActionWithProduct("Guess The Price", gtPDashboardElement.startDate, screen,"X", productId)
            popup.screen = screen
        } catch (_: Exception) {}
        popup.gtPDashboardElement = gtPDashboardElement
        popup.show(supportFragmentManager, "DIALOG")
    }

    /**
     * Wires the keypad to the view model, applies the element's gradient background, sets up the
     * next-product button and starts observing the game state.
     */
    override fun activityCrated() {
        setupToolbar()
        binding.priceInputTitle.setHtmlText(getString(R.string.gtp_input_price_text))

        binding.gtpKeyboardView.buttonClicked = object : GtpKeyboardView.ButtonClickedListener {
            override fun buttonClick(buttonValue: String) {
                viewModel.numberClicked(buttonValue)
            }

            override fun deleteClick() {
                viewModel.deleteClicked()
            }

        }
        binding.rootView.background = gradientMapper.map(gtPDashboardElement.gradientFirstColor, gtPDashboardElement.gradientSecondColor)
        // Builds the same screen name as onBackPressed, but sends the action even when productId
        // is 0; the view model advances whether or not the analytics call fails.
        binding.nextProduct.setOnClickListener {
            val viewState = viewModel.viewStateLiveData.value

            var productId = 0
            var productNumber = 0
            if (viewState is GameStarted) {
                productNumber = viewState.productNumber
                productId = viewState.productList[viewState.productNumber].id
            } else if (viewState is TimeUp) {
                productNumber = viewState.productNumber
                productId = viewState.productList[viewState.productNumber].id
            }

            val number = when(productNumber) {
                0 -> "Pierwszy"
                1 -> "Drugi"
                2 -> "Trzeci"
                3 -> "Czwarty"
                4 -> "Piąty"
                else -> ""
            }

            val test = if (tutorial) "_Test" else ""
            try{
                val screen = "Produkt_$number$test"
                IxleraHelper.campaignActionWithProduct("Guess The Price", gtPDashboardElement.startDate, screen,"Następny produkt", productId)
            } catch (_: Exception) {}

            viewModel.onClickNextProduct()
        }

        // Each state change redraws the whole screen from the state object, so the view keeps no
        // game data of its own.
        viewModel.viewStateLiveData.observe(this) {
            if (it == Loading) {
                TODO()
            } else if (it == ReadyToStart) {
                // ReadyToStart triggers loading the game for this element's gameId, passing the
                // tutorial flag along.
                viewModel.loadGame(gtPDashboardElement.gameId, tutorial)
            } else if (it is GameStarted) {
                gameStarted(it)
            } else if (it is RoundEnded) {
                roundEnded(it)
            } else if (it is TimeUp) {
                timeUp(it)
            } else if (it == GameEnded) {
                showSummaryScreen()
            } else if (it == Error) {
                // On error the keypad and next button are disabled, so the user cannot continue
                // the game.
                binding.gtpKeyboardView.isEnabled = false
                binding.nextProduct.isEnabled = false
                TSnackBarHelper.showNegative(binding.rootView, "wystąpił błąd przy pobieraniu gry")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The timer is restarted on every resume, including the first one after creation.
        viewModel.restartTimer()
    }

    /**
     * A tutorial game leads back to the start screen in tutorial mode, while a real game leads to
     * the summary; finish removes the game screen from the back stack in both cases.
     */
    private fun showSummaryScreen() {
        if (tutorial)
            startActivity(GtpStartGameActivity.prepareIntent(context, gtPDashboardElement, true))
        else
            startActivity(GtpSummaryActivity.prepareIntent(context, gtPDashboardElement))
        finish()
    }

    /**
     * Replaces the price input with the out-of-time texts, and blurs the product pager with radius
     * 4, using rootView as the blur source.
     */
    private fun timeUp(timeUp: TimeUp) {
        binding.priceInputTitle.invisible()
        binding.editTextNumber.invisible()
        binding.editTextNumber2.invisible()
        binding.editTextNumber3.invisible()
        binding.editTextNumber4.invisible()
        binding.editTextNumber5.invisible()
        binding.priceInputUnit.invisible()
        binding.priceInputComa.invisible()

        binding.textOutOfTimeTitle.show()
        binding.textOutOfTimeDescription.show()

        binding.gtpProductViewBlur.show()
        binding.gtpProductViewBlur.setupWith(binding.rootView, RenderScriptBlur(this))
                .setBlurRadius(4f)

        // The timer is drawn at 0 so the current product's bar shows as full.
        drawTime(0, timeUp.maxTime, timeUp.productNumber)
        showProduct(timeUp.productNumber, timeUp.productList)
        binding.nextProduct.isEnabled = true
    }

    /**
     * Shows the same input layout as gameStarted, but with the time drawn as 0 and the next button
     * always enabled.
     */
    private fun roundEnded(roundEnded: RoundEnded) {
        binding.priceInputTitle.show()
        binding.editTextNumber.show()
        binding.editTextNumber2.show()
        binding.editTextNumber3.show()
        binding.editTextNumber4.show()
        binding.editTextNumber5.show()
        binding.priceInputUnit.show()
        binding.priceInputComa.show()

        binding.textOutOfTimeTitle.invisible()
        binding.textOutOfTimeDescription.invisible()
        binding.gtpProductViewBlur.invisible()

        drawPrice(roundEnded.maxPriceLength, roundEnded.enteredPrice)
        drawTime(0, roundEnded.maxTime, roundEnded.productNumber)
        binding.nextProduct.isEnabled = true
        showProduct(roundEnded.productNumber, roundEnded.productList)
    }

    private fun gameStarted(gameStarted: GameStarted) {
        binding.priceInputTitle.show()
        binding.editTextNumber.show()
        binding.editTextNumber2.show()
        binding.editTextNumber3.show()
        binding.editTextNumber4.show()
        binding.editTextNumber5.show()
        binding.priceInputUnit.show()
        binding.priceInputComa.show()

        binding.textOutOfTimeTitle.invisible()
        binding.textOutOfTimeDescription.invisible()
        binding.gtpProductViewBlur.invisible()

        drawPrice(gameStarted.maxPriceLength, gameStarted.enteredPrice)
        drawTime(gameStarted.timeLeft, gameStarted.maxTime, gameStarted.productNumber)
        // Next is enabled only once every digit is filled; with maxPriceLength 4 and enteredPrice
        // "129" it stays disabled.
        binding.nextProduct.isEnabled = gameStarted.enteredPrice.length == gameStarted.maxPriceLength
        showProduct(gameStarted.productNumber, gameStarted.productList)
    }

    private fun drawTime(timeLeft: Int, maxTime: Int, productNumber: Int) {
        // The remaining-time text is disabled once 5 or fewer seconds remain; 7 seconds formats as
        // "0:07".
        binding.remainTime.isEnabled = timeLeft > 5
        binding.remainTime.text = String.format("0:%02d", timeLeft)
        binding.progressBar1.max = maxTime
        binding.progressBar2.max = maxTime
        binding.progressBar3.max = maxTime
        binding.progressBar4.max = maxTime
        binding.progressBar5.max = maxTime
        // Only the current product's bar shows elapsed time; with maxTime 30 and timeLeft 12 its
        // progress is 18.
        when (productNumber) {
            0 -> binding.progressBar1.progress = maxTime - timeLeft
            1 -> binding.progressBar2.progress = maxTime - timeLeft
            2 -> binding.progressBar3.progress = maxTime - timeLeft
            3 -> binding.progressBar4.progress = maxTime - timeLeft
            4 -> binding.progressBar5.progress = maxTime - timeLeft
        }

        // dot1 is always disabled. Each later dot and the bar of each earlier product is marked
        // done once productNumber reaches it, so at product 2 bars 1 and 2 are full and dot2 and
        // dot3 are off.
        binding.dot1.isEnabled = false

        if (productNumber >= 1) {
            binding.dot2.isEnabled = false
            binding.progressBar1.progress = maxTime
        }
        if (productNumber >= 2) {
            binding.dot3.isEnabled = false
            binding.progressBar2.progress = maxTime
        }

        if (productNumber >= 3) {
            binding.dot4.isEnabled = false
            binding.progressBar3.progress = maxTime
        }
        if (productNumber >= 4) {
            binding.dot5.isEnabled = false
            binding.progressBar4.progress = maxTime
        }
        if (productNumber >= 5) {
            binding.dot6.isEnabled = false
            binding.progressBar5.progress = maxTime
        }
    }

    private fun showProduct(activeProduct: Int, products: List<GtpGameStartResponse.Product>) {
        // The whole list is resubmitted on every state; null name, details and image become empty
        // strings, and the price is passed as text.
        productAdapter.submitList(products.map { GtpProduct(it.id, it.name ?: "", it.details ?: "", it.price.toString(), it.image ?: "") })
        // Scrolls with animation to the active product's page.
        binding.gtpProductView.setCurrentItem(activeProduct, true)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun drawPrice(maxPriceLength: Int, enteredPrice: String) {
        // Five digit fields are used at most; shorter prices drop fields from the left so the
        // digits stay right-aligned.
        val numberFields = mutableListOf(binding.editTextNumber, binding.editTextNumber2, binding.editTextNumber3, binding.editTextNumber4, binding.editTextNumber5)
        numberFields.forEach { it.show() }

        // Lengths other than 3 or 4 keep all five fields.
        if (maxPriceLength == 3) {
            binding.editTextNumber.hide()
            binding.editTextNumber2.hide()
            numberFields.removeAt(0)
            numberFields.removeAt(0)
        } else if (maxPriceLength == 4) {
            binding.editTextNumber.hide()
            numberFields.removeAt(0)
        }

        // Digits fill the remaining fields from the left, and getOrNull leaves empty any field
        // past the entered text; with length 3 and "12", fields 3 and 4 show "1" and "2" and field
        // 5 stays empty.
        numberFields.forEachIndexed { index, editText -> editText.text = enteredPrice.getOrNull(index)?.toString() ?: "" }
    }
}
