/*
 * Hosts the gift card form screen. It reads a name extra from its launching intent, asks
 * GiftCardFormViewModel to load that card, and wires the button to the view model's submit.
 * Observers then drive the UI from view model LiveData. Loaded messages set the title and show
 * GiftCardFormFragment. Emitted cards open GiftCardCheckoutActivity. Price updates refresh the
 * price label, and a progress flag shows or hides a dialog. Callers build the launching intent
 * with createIntent.
 */
package pl.com.ralmetra.centauros.giftcard.form.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.giftcard.checkout.activity.GiftCardCheckoutActivity
import pl.com.ralmetra.centauros.giftcard.form.fragment.GiftCardFormFragment
import pl.com.ralmetra.centauros.giftcard.model.GiftCardMessageType
import pl.com.ralmetra.centauros.giftcard.form.viewmodel.GiftCardFormViewModel
import databinding.GiftCardFormBinding
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils as PriceFormatter

class GiftCardFormActivity : Hilt_GiftCardFormActivity<GiftCardFormViewModel>() {
    lateinit var binding: GiftCardFormBinding

    override val analyticsName by lazy { getString(R.string.screen_gift_card_form_name) }

    override val layoutId = 0

    override val viewModelClass = GiftCardFormViewModel::class.java

    /**
     * The binding is inflated and set as content before super.onCreate, so the lateinit binding is
     * already assigned if base-class setup reaches code that reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = GiftCardFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        // Without a name extra no card load is requested, though the toolbar, button and observers
        // are still set up.
        intent?.extras?.getString(EXTRA_NAME)?.let {
            viewModel.loadCard(it)
        }
        setupToolbar()
        binding.button.setOnClickListener {
            viewModel.submit()
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        // Without any messages the form cannot be shown
        viewModel.messages.observe(this, Observer { backendMessages ->
            backendMessages?.let { loadedMessages ->
                        this.title = loadedMessages.find { value -> value.id == GiftCardMessageType.EKP_FORM_HEADER.type }
                                ?.value ?: ""
                        changeFragment(GiftCardFormFragment(), false, "GiftCardFragment")
                    }
                    ?: showEmptyState()
        })
        // Each non-null emission starts checkout. A missing image card becomes an empty URL, and
        // the price passed is whatever the price LiveData holds at that moment.
        viewModel.cards.observe(this, Observer { giftCards ->
            giftCards?.let {
                startActivity(
                    GiftCardCheckoutActivity.newIntent(this,
                        it,
                        viewModel.imageCard?.url ?: "",
                        viewModel.price.value)
                )
            }

        })
        viewModel.price.observe(this, Observer { price ->
            binding.price.text = PriceFormatter.format(price)
        })
        viewModel.progressLiveData.observe(this, Observer { shouldShowProgressDialog ->
            if (shouldShowProgressDialog) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        })
    }

    private fun showEmptyState() {
        binding.container.hideKeyboard()
        TSnackBarHelper.show(binding.root, getString(R.string.missing_data))
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            t(true)
            y(true)
            v(true)
            x(R.drawable.ic_back_gray)
        }
    }

    companion object {
        private const val EXTRA_NAME = "name"
        const val EXTRA_DASHBOARD_CARD_ID = "DASHBOARD_CARD_ID"

        /**
         * The dashboard card id defaults to null and is put into the intent as given.
         */
        fun createIntent(
                context: Context,
                name: String,
                dashboardCardId: String? = null
        ) =
                Intent(context, GiftCardFormActivity::class.java).apply {
                    putExtra(EXTRA_NAME, name)
                    putExtra(EXTRA_DASHBOARD_CARD_ID, dashboardCardId)
                }
    }
}
