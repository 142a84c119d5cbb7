/*
 * Lets the user choose how to pay, hosting fragments that report back through the
 * PaymentTypeActionListener callbacks below. prepareIntent packs the payment tiles, total price
 * and history flag. onCreate reads them back, hands the price and flag to the view model and shows
 * PaymentMethodFragment first. Each callback either swaps in a follow-up fragment (card list, new
 * card, bank list) or records the choice through paymentHelper and finishes. Every recording
 * callback begins with clearLastChoose, so values from an earlier choice do not leak into the new
 * one. Some callbacks also set a result Intent carrying the card helper, bank or tile.
 */
package pl.com.ralmetra.centauros.payment

import databinding.PaymentTypeBinding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.WindowManager

import cards.pay.paycardsrecognizer.sdk.Card

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.basic.extensions.show

import pl.com.ralmetra.centauros.basic.event_checkout_select_shipment
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDao
import pl.com.ralmetra.centauros.checkoutV6.fragments.BankSelectionFragment
import pl.com.ralmetra.centauros.payment.fragmets.CardSelectionFragment
import pl.com.ralmetra.centauros.payment.fragmets.NewCardFragment
import pl.com.ralmetra.centauros.payment.fragmets.PaymentMethodFragment
import pl.com.ralmetra.centauros.payment.interfaces.PaymentTypeActionListener
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.payment.model.PaymentTile
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BasicActivity

@AndroidEntryPoint
class PaymentTypeActivityV6 : BasicActivity<PaymentTypeViewModel>(), PaymentTypeActionListener {

    /**
     * TOTAL_PRICE and IS_FORM_HISTORY carry input into this activity, while CARD_HELPER, USE_TYPE,
     * PAYMENT_TILE and BANK are the keys of the result Intent built in onCardSelected and
     * onSelectBank.
     */
    companion object {
        val CARD_HELPER = "card_helper"
        val USE_TYPE = "use_type"
        val PAYMENT_TILE = "payment_tile"
        const val IS_FORM_HISTORY = "isFromHistory"
        val BANK = "bank"
        const val TOTAL_PRICE = "totalPrice"

        fun prepareIntent(
            context: Context,
            paymentTiles: PaymentTile.List,
            totalPrice: Double = 0.0,
            isFormHistory: Boolean = false
        ): Intent {
            return Intent(context, PaymentTypeActivityV6::class.java).apply {
                // The "paymentTiles" key is a literal that onCreate reads with the same string, so
                // both must change together.
                putExtra("paymentTiles", paymentTiles)
                putExtra(TOTAL_PRICE, totalPrice)
                putExtra(IS_FORM_HISTORY, isFormHistory)
            }
        }
    }

    /**
     * Assigned in onCreate. Its size decides which flag the show* methods pass to changeFragment.
     */
    lateinit var paymentTiles: ArrayList<PaymentTile>
    /**
     * Remembered by showAddCardFragment so onActivityResult can reopen NewCardFragment with a
     * scanned number. While it is null, a scan result is ignored.
     */
    private var addCardPaymentTile: PaymentTile? = null

    lateinit var paymentDao: PaymentDao
    lateinit var binding: PaymentTypeBinding

    override val analyticsName: String = "Wybór płatności"

    // The content view comes from the view binding set in onCreate
    override val layoutId: Int = 0

    override val viewModelClass: Class<PaymentTypeViewModel> =
        PaymentTypeViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before anything else because setupToolbar and the show*
        // callbacks read binding.toolbar.
        binding = PaymentTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays while
        // payment data is shown.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // The caller must supply the tiles through prepareIntent. If the extra or the extras
        // bundle is missing, this cast to a non-null list throws.
        paymentTiles = intent.extras?.getSerializable("paymentTiles")
                as ArrayList<PaymentTile>
        // The getDouble and getBoolean defaults (0.0 and false) match the defaults of
        // prepareIntent.
        viewModel.totalPrice = intent.extras?.getDouble(TOTAL_PRICE, 0.0) as Double
        viewModel.fromHistory = intent.extras?.getBoolean(IS_FORM_HISTORY, false) as Boolean

        // After recreation the fragment manager restores its own fragments, so adding
        // PaymentMethodFragment again would stack a duplicate.
        if (savedInstanceState == null) {
            changeFragment(
                PaymentMethodFragment.newInstance(paymentTiles),
                false,
                "Zakupy/Platnosc"
            )
        }
    }

    /**
     * No menu items are inflated; returning true only lets the menu be shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun activityCrated() {
        setupToolbar()
    }

    /**
     * The toolbar is set up again on every resume, as well as from activityCrated.
     */
    override fun onResume() {
        super.onResume()
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The up arrow is replaced by a close icon.
            setHomeAsUpIndicator(ralmetra.centauros.R.drawable.ic_close_v6)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled. The number from the scanned Card opens a
        // new NewCardFragment for the remembered tile, and an empty string is passed when no card
        // came back.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val card = data?.getParcelableExtra<Card>("RESULT_PAYCARDS_CARD")
            addCardPaymentTile?.let {
                changeFragment(NewCardFragment.newInstance(it, card?.cardNumber ?: ""), false, "Nowa karta")
            }
        }
    }

    override fun showAddCardFragment(paymentTile: PaymentTile) {
        binding.toolbar.show()
        addCardPaymentTile = paymentTile
        // With exactly one tile the flag passed to changeFragment is false, and with two or more
        // it is true. The tag stays the same either way.
        if (paymentTiles.size == 1) {
            changeFragment(NewCardFragment.newInstance(paymentTile), false, "Nowa karta")
        } else {
            changeFragment(NewCardFragment.newInstance(paymentTile), true, "Nowa karta")
        }
        supportActionBar?.title = getString(ralmetra.centauros.R.string.title_add_card)
    }

    override fun showCardFragment(cardTokens: ArrayList<CardToken>, paymentTile: PaymentTile) {
        binding.toolbar.show()
        val cardSelectionFragment = CardSelectionFragment.newInstance(cardTokens, paymentTile)
        if (paymentTiles.size == 1) {
            changeFragment(cardSelectionFragment, false, "Lista kart")
        } else {
            changeFragment(cardSelectionFragment, true, "Lista kart")
        }
    }

    /**
     * The size check reads the paymentTiles parameter, which shadows the field, and both branches
     * make the same call.
     */
    override fun showBanksFragment(banks: List<Bank>, paymentTiles: List<PaymentTile>) {
        binding.toolbar.show()
        if (paymentTiles.size == 1) {
            changeFragment(
                BankSelectionFragment.newInstance(banks, paymentTiles),
                false,
                "Zakupy/Platnosc/Wybor_banku"
            )
        } else {
            changeFragment(
                BankSelectionFragment.newInstance(banks, paymentTiles),
                false,
                "Zakupy/Platnosc/Wybor_banku"
            )
        }
    }

    override fun onCardSelected(
        cardToken: String?,
        gpToken: CardToken?,
        paymentTile: PaymentTile,
        cardName: String?,
        cardCrypted: Boolean,
        useType: String
    ) {
        // The tile's type, name and price are stored. The bank fields are reset to 0 and null
        // below, so the saved choice describes a card only.
        paymentHelper.clearLastChoose()
        paymentHelper.putLastChoosePaymentType(paymentTile.typeId)
        paymentHelper.setLastChosePaymentName(paymentTile.nameForDetails)
        paymentHelper.putLastChoosePrice(paymentTile.price.toString())
        val cardHelper = CardHelperHolder()

        cardHelper.cardTokenValue = cardToken
        cardHelper.isCardCrypted = cardCrypted
        cardHelper.cardName = cardName
        cardHelper.cardToken = gpToken
        paymentHelper.putLastCardChosen(cardHelper)
        paymentHelper.putLastBankChoose(0)
        paymentHelper.setLastBankPayTypeSelected(null)

        // saveLastChoose runs before the result is set and the activity finishes, so the card
        // choice is persisted before the caller regains control.
        paymentHelper.saveLastChoose()
        val intent = Intent()
        intent.putExtra(CARD_HELPER, cardHelper)
        intent.putExtra(USE_TYPE, useType)
        intent.putExtra(PAYMENT_TILE, paymentTile)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * This does not call setResult, so the caller receives RESULT_CANCELED.
     */
    override fun selectBlik(paymentTile: PaymentTile) {
        paymentHelper.clearLastChoose()
        paymentHelper.putLastChoosePaymentType(paymentTile.typeId)
        paymentHelper.setLastChosePaymentName(paymentTile.nameForDetails)
        paymentHelper.putLastChoosePrice(paymentTile.price.toString())
        paymentHelper.putLastBankChoosingName(null)
        paymentHelper.setLastBankPayTypeSelected(null)
        paymentHelper.putLastBankChoose(0)
        paymentHelper.saveLastChoose()
        finish()
    }

    /**
     * RESULT_OK is returned without a data Intent, so the choice exists only in what paymentHelper
     * saved. selectPersonal works the same way.
     */
    override fun selectGPay(paymentTile: PaymentTile) {
        paymentHelper.clearLastChoose()
        paymentHelper.putLastChoosePaymentType(paymentTile.typeId)
        paymentHelper.setLastChosePaymentName(paymentTile.nameForDetails)
        paymentHelper.putLastChoosePrice(paymentTile.price.toString())
        paymentHelper.putLastBankChoose(0)
        paymentHelper.setLastBankPayTypeSelected(null)
        paymentHelper.saveLastChoose()
        setResult(RESULT_OK)
        finish()
    }

    /**
     * This follows the same steps as selectBlik, plus setBlickOneClickAsChosen before saving. It
     * also finishes without calling setResult.
     */
    override fun selectBlikOneClick(paymentTile: PaymentTile) {
        paymentHelper.clearLastChoose()
        paymentHelper.putLastChoosePaymentType(paymentTile.typeId)
        paymentHelper.setLastChosePaymentName(paymentTile.nameForDetails)
        paymentHelper.putLastChoosePrice(paymentTile.price.toString())
        paymentHelper.putLastBankChoosingName(null)
        paymentHelper.setLastBankPayTypeSelected(null)
        paymentHelper.putLastBankChoose(0)
        paymentHelper.setBlickOneClickAsChosen()
        paymentHelper.saveLastChoose()
        finish()
    }

    override fun selectPersonal(paymentTile: PaymentTile) {
        paymentHelper.clearLastChoose()
        paymentHelper.putLastChoosePaymentType(paymentTile.typeId)
        paymentHelper.setLastChosePaymentName(paymentTile.nameForDetails)
        paymentHelper.putLastChoosePrice(paymentTile.price.toString())
        paymentHelper.putLastBankChoose(0)
        paymentHelper.setLastBankPayTypeSelected(null)
        paymentHelper.saveLastChoose()
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Unlike the other callbacks, this one stores paymentTile.name rather than nameForDetails and
     * also sets the total price. It logs the analytics event and finishes without a result Intent.
     */
    override fun onLoadBanksWarning(paymentTile: PaymentTile) {
        paymentHelper.clearLastChoose()
        paymentHelper.putLastChoosePrice(paymentTile.price.toString())
        paymentHelper.setLastChosePaymentName(paymentTile.name)
        paymentHelper.putLastChoosePaymentType(paymentTile.typeId)
        paymentHelper.setTotalPrice(paymentTile.price)

        val bundle = event_checkout_select_shipment(paymentTile.name)
        firebaseAnalytics.logEvent(
            "checkout_select_shipment",
            bundle
        )

        finish()
    }

    /**
     * Bank clicks are ignored here. The choice arrives through onSelectBank.
     */
    override fun onBankClick(bank: Bank) {}

    override fun onSelectBank(bank: Bank?, paymentTile: PaymentTile?) {
        // The clear runs even when bank or tile is null. In that case nothing else is stored and
        // the activity stays open.
        paymentHelper.clearLastChoose()
        if (paymentTile != null && bank != null) {
            paymentHelper.putLastChoosePrice(paymentTile.price.toString())
            paymentHelper.setLastChosePaymentName(paymentTile.nameForDetails)
            paymentHelper.putLastBankChoosingName(bank.displaysName)
            paymentHelper.putLastBankChoose(bank.id)
            paymentHelper.putLastChoosePaymentType(paymentTile.typeId)
            paymentHelper.setTotalPrice(paymentTile.price)
            // If several pay methods are marked selected, the last one wins. If none is,
            // setLastBankPayTypeSelected is not called at all.
            for (payType in bank.payMethods) {
                if (payType.selected)
                    paymentHelper.setLastBankPayTypeSelected(payType.paymentBankId)
            }
            paymentHelper.saveLastChoose()
            val intent = Intent()
            intent.putExtra(BANK, bank)
            intent.putExtra(PAYMENT_TILE, paymentTile)
            // finish() only schedules the close, so the analytics event below is still logged
            // after the result is set.
            activity!!.setResult(RESULT_OK, intent)
            activity!!.finish()

            val bundle = event_checkout_select_shipment(paymentTile.name)
            firebaseAnalytics.logEvent(
                "checkout_select_shipment",
                bundle
            )
        }
    }
}
