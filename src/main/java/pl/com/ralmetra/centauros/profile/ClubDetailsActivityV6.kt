/*
 * Shows one loyalty card passed in the launching intent: a barcode and number, a points section, a
 * percentage section, a message and a formatted discount. activityCrated drives everything. It
 * reads the card and its MyCardType from the extras, sets the title for that type and then fills
 * the views. The cardType field is the state shared with the two section setters, which read it to
 * decide whether to fill or hide their section. So it must be assigned before showLoyaltyCard
 * runs.
 */
package pl.com.ralmetra.centauros.profile

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.profile.enums.MyCardType
import pl.com.ralmetra.centauros.profile.model.LoyaltyCard
import utils.BarcodeGenerator
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils as PriceFormatter

@AndroidEntryPoint
class ClubDetailsActivityV6 : Hilt_ClubDetailsActivityV6<BaseViewModel>() {

    /**
     * Stays NONE until activityCrated reads the extras, and while it is NONE both section setters
     * hide their sections.
     */
    private var cardType: MyCardType = MyCardType.NONE

    companion object {
        private val analyticsName = "Klub Drogmart Szczegóły"
        private val layoutId = R.layout.activity_club_details_v6
        private val viewModelClass = BaseViewModel::class.java
    }

    private fun setupDefaults() {
    }

    /**
     * The getters return the companion values, and the Companion qualifier is needed because these
     * overriding properties share their names.
     */
    override val analyticsName: String get() = Companion.analyticsName

    override val layoutId: Int get() = Companion.layoutId

    override val viewModelClass get() = Companion.viewModelClass

    /**
     * The first child of the platform content frame is the root of the inflated layout, and it
     * serves as the snackbar anchor.
     */
    override fun snackBarBaseView(): View {
        val rootView = findViewById<View>(android.R.id.content)
        return (rootView as ViewGroup).getChildAt(0)
    }

    private fun setDiscount(discount: String) {
        findViewById<TextView>(R.id.discount).text = discount
    }

    /**
     * The points section is kept only for MY_RALMETRA and RALMETRA_CLUB; every other type, NONE
     * included, hides it.
     */
    private fun setRalmetraPoints(ralmetraPoints: String) {
        if (cardType != MyCardType.MY_RALMETRA && cardType != MyCardType.RALMETRA_CLUB) {
            findViewById<LinearLayout>(R.id.ralmetraSection).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.ralmetraPoints).text = ralmetraPoints
        }
    }

    /**
     * The rossne section is kept only for MY_RALMETRA and ROSSNE, so MY_RALMETRA is the one type
     * that shows both sections.
     */
    private fun setRossneDiscount(rossneDiscount: String) {
        if (cardType != MyCardType.MY_RALMETRA && cardType != MyCardType.ROSSNE) {
            findViewById<LinearLayout>(R.id.rossneSection).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.rossnePercentage).text = rossneDiscount
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            t(true)
            y(true)
            x(R.drawable.ic_toolbar_back_arrow)
        }
    }

    /**
     * The barcode bitmap is generated at 400 by 120 from the card number. The points and
     * percentage setters below depend on cardType, so calling this before cardType is set hides
     * both sections.
     */
    fun showLoyaltyCard(loyaltyCard: LoyaltyCard) {
        val barcode = BarcodeGenerator.generate(loyaltyCard.number, 400, 120)
        findViewById<ImageView>(R.id.cardBarcode).setImageBitmap(barcode)
        findViewById<TextView>(R.id.cardNumber).text = loyaltyCard.number
        setRalmetraPoints(loyaltyCard.amount)
        setRossneDiscount("${loyaltyCard.currentDiscount}%")
    }

    override fun activityCrated() {
        setupDefaults()
        setupToolbar()
        // Each title is its string resource followed by a fixed character suffix.
        findViewById<TextView>(R.id.ralmetraPointsTitle).text = getString(R.string.points_title) + "\uD83D\uDC4F"
        findViewById<TextView>(R.id.rossnePercentageTitle).text = getString(R.string.rossne_percentage_title) + "\uD83D\uDC76"

        // cardType must be assigned here, before showLoyaltyCard below, because the section
        // setters read it.
        val loyaltyCard = intent.extras?.getSerializable(LOYALTY_CARDS) as LoyaltyCard
        cardType = intent.extras?.getSerializable(CARD_TYPE) as MyCardType

        // NONE and any other type leave the action bar title unchanged.
        when (cardType) {
            MyCardType.MY_RALMETRA -> supportActionBar?.B(getContext().getString(R.string.title_my_card))
            MyCardType.RALMETRA_CLUB -> supportActionBar?.B(getContext().getString(R.string.title_club_card))
            MyCardType.ROSSNE -> supportActionBar?.B(getContext().getString(R.string.title_rossne))
            else -> {
            }
        }
        findViewById<TextView>(R.id.loyaltyMessage).text = loyaltyCard.csrMessage
        showLoyaltyCard(loyaltyCard)
        // The same currentDiscount feeds two views. The percentage section gets its plain text
        // plus a percent sign, so 15 shows as 15%, while this view gets PriceFormatter's output
        // for its string form.
        setDiscount(PriceFormatter.format(loyaltyCard.currentDiscount.toString()))
    }
}
