/*
 * Opens the user's card screen and draws it from the view model's state.
 * createUserCardDetailsIntent packs an optional dashboard card id and a flag for the bottom
 * navigation. activityCrated sets up the toolbar, hides the bar when asked, subscribes to the
 * state and only then calls loadCard. Loading shows the loader. Error hides it and shows a
 * try-later snackbar. A loaded state fills in the number, barcode, points and message.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import dagger.hilt.android.AndroidEntryPoint
import net.codecision.glidebarcode.model.Barcode
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.dashboard.domain.card.UserCardDetails
import pl.com.ralmetra.centauros.databinding.ActivityUserCardDetailsBinding

fun createUserCardDetailsIntent(
    context: Context,
    dashboardCardId: String? = null,
    showNavigationBar: Boolean = true
): Intent = Intent(context, UserCardDetailsActivity::class.java).also {
    it.putExtra("DASHBOARD_CARD_ID", dashboardCardId)
    // Defaults to true, the same default read in activityCrated, so the bar shows unless the
    // caller passes false.
    it.putExtra("showNavigationBar", showNavigationBar)
}

/**
 * The user's loyalty card: its number and CODE_128 barcode for the till, the points and the
 * club's message, loaded by UserCardDetailsViewModel.
 */
@AndroidEntryPoint
class UserCardDetailsActivity : Hilt_UserCardDetailsActivity<RalmetraViewModel>() {

    override val layoutId: Int
        get() = 0

    override val analyticsName: String = "Karta"

    override val viewModelClass: Class<RalmetraViewModel> = RalmetraViewModel::class.java

    private val cardViewModel: UserCardDetailsViewModel by viewModels()

    val binding: ActivityUserCardDetailsBinding by lazy { ActivityUserCardDetailsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Here, unlike CardCrmRequiredActivity, super.onCreate runs before the content view is
        // set.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun activityCrated() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (!intent.getBooleanExtra("showNavigationBar", true)) {
            binding.bottomNav.hide()
        }
        cardViewModel.viewState.observe(this) { state ->
            when (state) {
                UserCardDetailsViewModel.UserCardDetailsViewState.Loading -> binding.loader.show()
                UserCardDetailsViewModel.UserCardDetailsViewState.Error -> {
                    binding.loader.hide()
                    TSnackBarHelper.showNegative(binding.root, getString(R.string.try_again_later))
                }
                is UserCardDetailsViewModel.UserCardDetailsViewState.ShowCardDetails -> {
                    binding.loader.hide()
                    showCard(state.data)
                }
            }
        }
        // This is called after observe is set up, so the states from this load reach the observer.
        cardViewModel.loadCard()
    }

    private fun showCard(details: UserCardDetails) {
        // The loyalty card's number is preferred, as on the card dialog.
        val cardNumber = loginHelper.loyaltyCard?.number ?: details.cardInfo.cardNumber
        binding.cardNumberLabel.text = cardNumber
        // The number shown as text is also encoded as a CODE_128 barcode, which Glide loads into
        // the image. When the loyalty card has a number, that number replaces cardInfo's number in
        // both places.
        Glide.with(this).load(Barcode(cardNumber, BarcodeFormat.CODE_128)).into(binding.cardBarcodeImage)
        // Points are shown as their plain toString value, with no formatting.
        binding.loyaltyPoints.text = details.cardInfo.loyaltyPoints.toString()
        binding.loyaltyClubMessage.text = details.cardInfo.loyaltyProgramMessage
    }
}
