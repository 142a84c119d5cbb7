/*
 * Hosts the order history list by reading an optional filter id or order id from the launch intent
 * and posting them into the view model. It then wires the filter chip list and observers for
 * progress, filter choice, orders, savings and errors. A filter tap and the launch filter both go
 * through selectFilter, whose observer resets paging, requests orders and marks the chosen chip.
 * Values posted before initObserve still arrive, because LiveData keeps the last value for
 * observers added later. Login state decides whether the list fragment is added or a
 * login-required screen is started.
 */
package pl.com.ralmetra.centauros.orderHistory.list.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardLoginRequiredActivity
import pl.com.ralmetra.centauros.databinding.ActivityOrderHistoryListBinding
import pl.com.ralmetra.centauros.orderHistory.details.model.OpenDetailsOrder
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryType
import pl.com.ralmetra.centauros.orderHistory.list.adapter.FilterAdapter
import pl.com.ralmetra.centauros.orderHistory.list.fragment.OrderHistoryListFragment
import pl.com.ralmetra.centauros.orderHistory.list.interfaces.FilterListener
import pl.com.ralmetra.centauros.orderHistory.list.viewModel.OrderHistoryListViewModel

@AndroidEntryPoint
class OrderHistoryListActivity : Hilt_OrderHistoryListActivity<OrderHistoryListViewModel, ActivityOrderHistoryListBinding>() {

    override val analyticsName: String by lazy { getString(R.string.title_activity_order_list) }

    override val viewModelClass = OrderHistoryListViewModel::class.java

    /**
     * -1 means the extra is absent, and activityCrated then skips posting a filter.
     */
    private val filterId by lazy { intent.getIntExtra(FILTER_ID, -1) }
    private val orderId by lazy { intent.getIntExtra(ORDER_ID, -1) }
    /**
     * Read only when an order id is present, and defaults to 1.
     */
    private val orderType by lazy { intent.getIntExtra(ORDER_TYPE, 1) }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityOrderHistoryListBinding.inflate(inflater, container, false)


    private val filterAdapter by lazy {
        FilterAdapter(object : FilterListener {
            override fun onClickFilter(index: Int?) {
                // Posting routes the tap through the selectFilter observer, the same path the
                // launch filter takes, and a null index is passed on unchanged.
                viewModel.selectFilter.postValue(index)
            }
        })
    }

    override fun activityCrated() {

        if (filterId != -1) viewModel.selectFilter.postValue(filterId)
        // The order type comes from the ORDER_TYPE extra, mapped through OrderHistoryType.fromId.
        if (orderId != -1) viewModel.openDetailsOrder.postValue(OpenDetailsOrder(type = OrderHistoryType.fromId(orderType), orderId = orderId))

        binding.listCapsuleFilter.adapter = filterAdapter

        setUpToolbar()
        initObserve()
        // Data is loaded whether or not the user is logged in.
        viewModel.loadData()

        if (!loginHelper.isLoged) {
            // Request code 10 tags this login screen, and in this branch the list fragment is not
            // added.
            startActivityForResult(
                DashboardLoginRequiredActivity.prepareIntent(
                    context = this,
                    title = null,
                    message = "Zaloguj się lub załóż konto, aby kontynuować"
                ),
                10
            )
        } else {
            changeFragment(OrderHistoryListFragment(), false, "")
        }
    }

    override fun onResume() {
        super.onResume()
        // Until the first page from activityCrated has loaded (currentPage 0) there is nothing to
        // refresh, so no refresh is started.
        if (viewModel.listFilter.isNotEmpty() && viewModel.currentPage > 0)
            viewModel.refreshData()
    }

    /**
     * Starts paging again from page 0 for the chosen filter and marks at most one chip, the first
     * whose orderType equals indexSelect. For example, with chips of orderType 1, 2 and 3 and
     * indexSelect 2, all flags are cleared, the second chip is selected and the list scrolls to
     * position 1. When nothing matches, no chip is selected and the list does not scroll.
     */
    private fun refreshFilterAdapter(indexSelect: Int?) {

        viewModel.currentPage = 0
        viewModel.getOrders(indexSelect)

        viewModel.listFilter.forEach {
            it.isSelect = false
        }

        viewModel.listFilter.firstOrNull { it.orderType == indexSelect }?.isSelect = true

        filterAdapter.submitList(viewModel.listFilter)
        // The chips are changed in place, so a full refresh redraws their new selection flags.
        filterAdapter.notifyDataSetChanged()

        val indexPosition = viewModel.listFilter.indexOfFirst { it.orderType == indexSelect }
        if (indexPosition != -1) {
            binding.listCapsuleFilter.layoutManager?.scrollToPosition(indexPosition)
        }
    }

    private fun initObserve() {

        viewModel.progressLiveData.observe(this) { flag ->
            if (flag) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        }

        viewModel.selectFilter.observe(this) {
            refreshFilterAdapter(it)
        }

        viewModel.listOrders.observe(this) {
            // The chips are hidden only when there are no orders and no filter has been chosen. An
            // empty result under a chosen filter keeps them visible so another filter can be
            // picked.
            if (it.isEmpty() && viewModel.selectFilter.value == null) {
                binding.listCapsuleFilter.hide()
            } else {
                binding.listCapsuleFilter.show()
            }
        }

        viewModel.saveings.observe(this) {
            // A total of zero or less hides the savings box.
            if (it.totalSavings > 0.0) {
                binding.savingsCount.text = CurrencyUtils.getPrice(it.totalSavings)
                binding.containerSavings.show()
            } else {
                binding.containerSavings.hide()
            }

        }

        viewModel.error.observe(this) {
            // An error flag of true leaves the screen as if back were pressed.
            if (it)
                onBackPressed()
        }


    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }


    companion object {

        /**
         * Extra keys shared by both prepareIntent builders and the lazy readers above.
         */
        const val FILTER_ID = "filterId"
        const val ORDER_ID = "orderId"
        const val ORDER_TYPE = "orderType"

        fun prepareIntent(
            context: Context,
            dashboardCardId: String? = null,
            idFilter: Int? = null
        ) = Intent(context, OrderHistoryListActivity::class.java)
            .apply {
                putExtra("DASHBOARD_CARD_ID", dashboardCardId)
                putExtra(FILTER_ID, idFilter)
            }

        /**
         * Sets only the order extras, so filterId reads as -1 and activityCrated posts the order
         * without choosing a filter.
         */
        fun prepareIntent(
            context: Context,
            orderId: Int, orderType: Int

        ) = Intent(context, OrderHistoryListActivity::class.java)
            .apply {
                putExtra(ORDER_ID, orderId)
                putExtra(ORDER_TYPE, orderType)
            }
    }
}
