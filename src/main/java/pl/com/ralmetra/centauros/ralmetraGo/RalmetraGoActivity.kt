/*
 * Observers registered in activityCrated drive the screen from five view model streams. The
 * summary picks between the empty and the full list fragment. The view state toggles the progress
 * bar and routes to payment, localization reset or time-out. takeAndGoInformation with alcohol
 * starts saveOrderAlcohol, whose order response opens the age check. The Wi-Fi request time may
 * show the network dialog. setBottomButton, from RalmetraGoActivityListener, sets the lblPrice
 * text, and onRestart reloads the summary.
 */
package pl.com.ralmetra.centauros.ralmetraGo

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6Binding
import pl.com.ralmetra.centauros.basic.dialog.OptionItem
import pl.com.ralmetra.centauros.basic.dialog.OptionItemType
import pl.com.ralmetra.centauros.basic.dialog.OptionsDialogFragment
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ActivityRalmetraGoBinding
import pl.com.ralmetra.centauros.ralmetraGo.fragments.EmptyRalmetraGoFragment
import pl.com.ralmetra.centauros.ralmetraGo.fragments.RalmetraGoFragment
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.LowQualityNetworkDialog
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.activity.ResetLocalizationActivity
import pl.com.ralmetra.centauros.scanner.ScannerRGoActivity
import pl.com.ralmetra.centauros.takeAndGo.payment.activity.TakeAndGoPaymentsActivity
import pl.com.ralmetra.centauros.takeAndGo.payment.activity.TakeAndGoShoppingInterruptActivity
import pl.com.ralmetra.centauros.takeAndGo.personal.activity.TakeAndGoVerificationAgeActivity
import pl.com.ralmetra.centauros.takeAndGo.tutorial.RalmetraGoHowToUseActivity

/**
 * The Ralmetra Go basket: the scanned products of the current shop (or a prompt to scan the
 * first one), a button to scan more and the checkout button with the total. Checkout (through the
 * list's shop-open and still-in-the-shop checks) asks the server for the order summary and opens
 * the payment screen with it; a summary with alcohol places the order instead and opens the age
 * check with the order's code for the cashier. The toolbar's more options offer how to use and
 * stopping the shopping; a call slower than 2000 ms tells of a weak network.
 */
@AndroidEntryPoint
class RalmetraGoActivity : Hilt_RalmetraGoActivity<RalmetraGoViewModel, ActivityRalmetraGoBinding>(),
    RalmetraGoActivityListener {

    override val analyticsName: String = "Ralmetra Go lista"

    override val viewModelClass: Class<RalmetraGoViewModel> = RalmetraGoViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityRalmetraGoBinding.inflate(inflater, container, false)

    override fun activityCrated() {
        setSupportActionBar(binding.toolbarRalmetraGo)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.btnGoScanProducts.setOnClickListener {
            startActivity(ScannerRGoActivity.prepareScannerIntent(this, 0))
        }
        binding.checkoutButton.setOnClickListener {
            // When the full list is shown, it runs its own checkDiscount step. With the empty
            // fragment or no fragment, the summary is requested directly.
            val list = supportFragmentManager.findFragmentById(R.id.containerListPlus)
            if (list is RalmetraGoFragment) list.checkDiscount() else viewModel.getSummaryRGO()
        }

        // A null summary or one with no items shows a new empty fragment. Otherwise
        // RalmetraGoFragment is created only if it is not already shown. For example, items going
        // from 3 to 4 keep the existing list, while going from 1 to 0 swaps in the empty fragment.
        viewModel.observeRalmetraGoSummary.observe(this) { summary ->
            if (summary?.items.isNullOrEmpty()) showList(EmptyRalmetraGoFragment.start())
            else if (supportFragmentManager.findFragmentById(R.id.containerListPlus) !is RalmetraGoFragment) showList(RalmetraGoFragment())
        }
        viewModel.mutableViewState.observe(this) { state ->
            when (state) {
                // Loading only shows the progress bar. The Error state below only hides it and
                // does nothing else.
                RalmetraGoViewModel.ViewState.Loading -> binding.listPlusProgress.show()
                RalmetraGoViewModel.ViewState.Error -> binding.listPlusProgress.hide()
                RalmetraGoViewModel.ViewState.Done -> {
                    binding.listPlusProgress.hide()
                    // Payment opens only for a summary without alcohol, and a null summary opens
                    // nothing. A summary with alcohol is handled by the takeAndGoInformation
                    // observer below. The shop may be passed as null.
                    viewModel.takeAndGoInformation.value?.takeUnless { it.hasAlcohol }?.let {
                        startActivity(TakeAndGoPaymentsActivity.prepareIntent(this, it, viewModel.shop.value))
                    }
                }
                // ResetLocalizationActivity is started before this screen finishes, so it takes
                // this screen's place.
                RalmetraGoViewModel.ViewState.LocalizationReset -> {
                    ResetLocalizationActivity.start(this)
                    finish()
                }
                RalmetraGoViewModel.ViewState.TimeIsOver -> {
                    ralmetraGoHelper.finishRalmetraGoIfTimeIsOver()
                    finish()
                }
            }
        }
        // Every emitted value with hasAlcohol true starts a save in a coroutine tied to this
        // activity's lifecycle. shopNumber is null when no shop is loaded.
        viewModel.takeAndGoInformation.observe(this) { summary ->
            if (summary?.hasAlcohol == true) lifecycleScope.launch { viewModel.saveOrderAlcohol(viewModel.shop.value?.shopNumber) }
        }
        // A non-null order opens the age verification screen, and this screen stays open beneath
        // it.
        viewModel.takeAndGoOrderResponse.observe(this) { order ->
            order?.let { startActivity(TakeAndGoVerificationAgeActivity.prepareIntent(this, it)) }
        }
        viewModel.wifiRequestTimeLiveData.observe(this) {
            // Shown once, as the scanner does: the flag stops the view model measuring.
            if (it > 2000 && preferencesHelper.ralmetraGoWiFiRequest == false) {
                // Set before the dialog is shown, so a later slow value that arrives while the
                // dialog is open does not add a second one.
                preferencesHelper.ralmetraGoWiFiRequest = true
                LowQualityNetworkDialog {
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }.show(supportFragmentManager, "")
            }
        }
    }

    /**
     * Handles only more_options. Every item, including that one, is still passed on to super,
     * whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.more_options) {
            // A new dialog each time, with its items and listener set before show.
            val dialog = OptionsDialogFragment()
            dialog.menuItems = listOf(
                OptionItem(getString(R.string.take_and_go_how_to), OptionItemType.TAKE_AND_GO_HOW_TO, false, R.drawable.ic_howto),
                OptionItem(getString(R.string.take_and_go_stop), OptionItemType.TAKE_AND_GO_STOP, false, R.drawable.ic_stop, R.color.colorRed)
            )
            dialog.optionsDialogItemClickListener = object : OptionsDialogFragment.OptionsDialogItemClickListener {
                override fun onItemClick(optionItem: OptionItem) {
                    when (optionItem.id) {
                        OptionItemType.TAKE_AND_GO_HOW_TO -> RalmetraGoHowToUseActivity.start(this@RalmetraGoActivity)
                        // 2345 is the request code that onActivityResult checks for.
                        OptionItemType.TAKE_AND_GO_STOP -> startActivityForResult(
                            TakeAndGoShoppingInterruptActivity.prepareIntent(this@RalmetraGoActivity), 2345
                        )
                        else -> {}
                    }
                }
            }
            dialog.show(supportFragmentManager, "Dialog")
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The interrupt screen asks to leave the flow by setting "close": the shopping ends.
        if (requestCode == 2345 && resultCode == RESULT_OK && data?.getBooleanExtra("close", false) == true) {
            // Reached only for request 2345 with RESULT_OK and close set to true. Any other result
            // keeps the shopping and this screen.
            ralmetraGoHelper.finishRalmetraGo()
            finish()
        }
    }

    /**
     * Runs when the activity returns from being stopped, for example after the scanner or payment
     * screen opened here. It asks the view model for the summary again.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.getRalmetraGoSummary()
    }

    /**
     * commitAllowingStateLoss lets a summary that arrives after the state is saved still swap the
     * fragment, at the cost of not keeping that swap in the saved state.
     */
    private fun showList(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.containerListPlus, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Shows the given string unchanged in lblPrice.
     */
    override fun setBottomButton(nextButtonText: String) {
        binding.lblPrice.text = nextButtonText
    }

    companion object {
        /**
         * The screen reads nothing from its intent, so no extras are needed.
         */
        fun prepareIntent(context: Context): Intent = Intent(context, RalmetraGoActivity::class.java)
    }
}
