/*
 * Opens the details screen for one order and starts loading it. The companion builds launch
 * intents from an order id, a type id and, optionally, a token and a confirm flag. When the screen
 * starts, it reads those extras back lazily and copies them into the view model. It then sets the
 * toolbar and starts either a confirm/cancel call or a plain load. Last, it shows the details
 * fragment, while the view model's progress flag drives a progress dialog.
 */
package pl.com.ralmetra.centauros.orderHistory.details.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ActivityOrderHistoryDetailsBinding
import pl.com.ralmetra.centauros.orderHistory.details.fragment.OrderHistoryFragment
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryType
import pl.com.ralmetra.centauros.orderHistory.details.viewModel.OrderHistoryViewModel

@AndroidEntryPoint
class OrderHistoryActivity :
    Hilt_OrderHistoryActivity<OrderHistoryViewModel, ActivityOrderHistoryDetailsBinding>() {

    /**
     * These keys are shared by every prepareIntent overload and by the lazy readers below, so a
     * key changed on one side only is read back as its default.
     */
    companion object {
        const val ORDER_ID = "orderId"
        const val ORDER_TYPE = "orderType"
        const val ORDER_TOKEN = "orderToken"
        const val ORDER_CONFIRM = "orderConfirm"

        /**
         * The type is fixed to ONLINE here, so callers cannot choose another type together with a
         * token through this overload.
         */
        fun prepareIntent(context: Context, orderId: Long, orderToken: String): Intent {
            val intent = Intent(context, OrderHistoryActivity::class.java)
            intent.putExtra(ORDER_ID, orderId)
            intent.putExtra(ORDER_TYPE, OrderHistoryType.ONLINE.id)
            intent.putExtra(ORDER_TOKEN, orderToken)
            return intent
        }

        /**
         * The Int id is widened to Long because the screen reads it with getLongExtra, which
         * returns its default of 0 for an extra stored as Int.
         */
        fun prepareIntent(
            context: Context,
            orderId: Int,
            orderType: Int,
        ): Intent {
            val intent = Intent(context, OrderHistoryActivity::class.java)
            intent.putExtra(ORDER_ID, orderId.toLong())
            intent.putExtra(ORDER_TYPE, orderType)
            return intent
        }

        fun prepareIntent(
            context: Context,
            orderId: Long,
            orderType: Int,
        ): Intent {
            val intent = Intent(context, OrderHistoryActivity::class.java)
            intent.putExtra(ORDER_ID, orderId)
            intent.putExtra(ORDER_TYPE, orderType)
            return intent
        }

        /**
         * A call such as prepareIntent(ctx, 5, "t") resolves here with type ONLINE, because the
         * confirm overload needs a fourth Int argument.
         */
        fun prepareIntent(
            context: Context,
            orderId: Int,
            orderToken: String,
            orderHistoryType: OrderHistoryType = OrderHistoryType.ONLINE,
        ): Intent {
            val intent = Intent(context, OrderHistoryActivity::class.java)
            intent.putExtra(ORDER_ID, orderId.toLong())
            intent.putExtra(ORDER_TYPE, orderHistoryType.id)
            intent.putExtra(ORDER_TOKEN, orderToken)
            return intent
        }

        /**
         * Only orderConfirm values 1 and 2 start a confirm/cancel call when the screen starts, and
         * any other value falls through to a plain load.
         */
        fun prepareIntent(
            context: Context,
            orderId: Int,
            orderToken: String,
            orderConfirm: Int,
        ): Intent {
            val intent = Intent(context, OrderHistoryActivity::class.java)
            intent.putExtra(ORDER_ID, orderId.toLong())
            intent.putExtra(ORDER_TYPE, OrderHistoryType.ONLINE.id)
            intent.putExtra(ORDER_CONFIRM, orderConfirm)
            intent.putExtra(ORDER_TOKEN, orderToken)
            return intent
        }
    }

    override val analyticsName: String by lazy {
        getString(R.string.title_screen_order_history_details)
    }

    override val viewModelClass: Class<OrderHistoryViewModel> = OrderHistoryViewModel::class.java

    /**
     * A missing extra gives 0L, which is passed on to the view model unchanged.
     */
    private val orderId: Long by lazy {
        intent.getLongExtra(ORDER_ID, 0L)
    }

    /**
     * A missing type extra gives 0, which is handed to OrderHistoryType.fromId as is.
     */
    private val orderType: Int by lazy {
        intent.getIntExtra(ORDER_TYPE, 0)
    }

    private val orderConfirm: Int by lazy {
        intent.getIntExtra(ORDER_CONFIRM, 0)
    }

    /**
     * This is null for intents built by the two id-and-type overloads, which put no token.
     */
    private val orderToken: String? by lazy {
        intent.getStringExtra(ORDER_TOKEN)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ActivityOrderHistoryDetailsBinding =
        ActivityOrderHistoryDetailsBinding.inflate(inflater, container, false)

    /**
     * The progress observer is registered before either load call below starts.
     */
    override fun activityCrated() {
        initObserve()

        val type = OrderHistoryType.fromId(orderType)

        viewModel.analyticsName = analyticsName
        viewModel.orderId = orderId
        viewModel.orderType = type
        viewModel.orderToken = orderToken

        // This must follow the assignment of viewModel.orderType, because the toolbar title is
        // chosen from it.
        setUpToolbar()
        //potwierdzenie lub anulowanie zamówienia
        if (orderConfirm == 1 || orderConfirm == 2)
            // For example, an intent from the confirm overload with orderConfirm = 2 lands here,
            // while the token-only overload leaves the flag at 0 and goes to loadData.
            viewModel.confirmOrCancelOrder(orderId, type, orderToken, orderConfirm)
        else
            viewModel.loadData(orderId, type, orderToken)

        changeFragment(
            OrderHistoryFragment(),
            false,
            "",
        )
    }

    private fun initObserve() {
        // The observer is tied to this activity's lifecycle, so the dialog is only toggled while
        // the screen is active.
        viewModel.progressLiveData.observe(this) {
            if (it) showProgressDialog() else hideProgressDialog()
        }
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Only RALMETRA_GO gets its own title, and the analytics name always uses the generic
        // title string.
        if (viewModel.orderType == OrderHistoryType.RALMETRA_GO)
            binding.toolbar.setTitle(R.string.title_screen_order_history_details_rgo)
        else
            binding.toolbar.setTitle(R.string.title_screen_order_history_details)
    }
}
