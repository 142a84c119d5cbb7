/*
 * Shows the details of one past order and closes itself once an operation on that order succeeds.
 * The order id and an optional date travel in the intent from newIntent. activityCrated reads
 * them, sets up the toolbar, hosts the details fragment and observes the view model's operation
 * stream. handleOperation maps each operation state to a progress dialog, a negative snackbar, or
 * a positive snackbar followed by a delayed finish.
 */
package pl.com.ralmetra.centauros.takeAndGo.history.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.ActivityOrderHistoryDetailsBinding
import pl.com.ralmetra.centauros.takeAndGo.history.viewmodel.TakeAndGoOrderHistoryViewModel as OrderHistoryDetailsViewModel
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.productV2.model.ProductOperation
import pl.com.ralmetra.centauros.takeAndGo.history.fragment.TakeAndGoOrderHistoryDetailsFragment
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper

@AndroidEntryPoint
class TakeAndGoOrderHistoryDetailsActivity :
    Hilt_TakeAndGoOrderHistoryDetailsActivity<OrderHistoryDetailsViewModel>() {

    companion object IntentFactory {
        /**
         * A null id is stored as a null extra, which getInt in activityCrated reads as 0; a null
         * orderDate is read back as "".
         */
        fun newIntent(context: Context, id: Int?, orderDate: String? = null): Intent {
            return Intent(context, TakeAndGoOrderHistoryDetailsActivity::class.java).apply {
                putExtra("orderId", id)
                putExtra("orderDate", orderDate)
            }
        }
    }

    // The content view comes from the view binding in onCreate
    override val layoutId = 0
    /**
     * Lazy because getString needs the activity's resources, which are not ready while the object
     * is being constructed.
     */
    override val analyticsName by lazy { getString(R.string.ga_name_orderDetails) }
    override val viewModelClass = OrderHistoryDetailsViewModel::class.java

    /**
     * Filled from the intent in activityCrated and passed on to the details fragment.
     */
    private var orderId = 0
    private var orderDate = ""

    lateinit var binding: ActivityOrderHistoryDetailsBinding

    /**
     * The binding is assigned before super.onCreate, so setupToolbar can already read
     * binding.toolbar when activityCrated runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityOrderHistoryDetailsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        // extras!! throws on an intent without extras; intents built by newIntent always carry
        // both keys.
        orderId = intent.extras!!.getInt("orderId")
        orderDate = intent.extras!!.getString("orderDate", "")
        setupToolbar()
        changeFragment(
            TakeAndGoOrderHistoryDetailsFragment.newInstance(orderId, orderDate),
            addToBackStack = false,
            tag = "",
            analyticsName = null
        )
        // The observer is bound to this activity's lifecycle, so operations are only handled while
        // the activity is active.
        viewModel.getOperationLiveData().observe(this) { operation ->
            handleOperation(operation)
        }
    }

    /**
     * Hides the title and swaps the up arrow for a custom back icon while keeping home-as-up
     * enabled.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.ic_back_button)
        }
    }

    /**
     * States other than the three handled ones are ignored and leave the progress dialog as it
     * was.
     */
    private fun handleOperation(operation: ProductOperation) {
        when (operation.state) {
            OperationState.WORKING -> showProgressDialog()
            OperationState.FAILED -> {
                hideProgressDialog()
                TSnackBarHelper.showNegative(snackBarBaseView(), operation.message)
            }
            OperationState.SUCCESS -> {
                hideProgressDialog()
                TSnackBarHelper.showPositive(snackBarBaseView(), operation.message)
                // The one-second delay keeps the success snackbar on screen before the activity
                // closes, so the user can see it.
                Handler().postDelayed({ finish() }, 1000)
            }
            else -> {
            }
        }
    }

}
