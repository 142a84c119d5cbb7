/*
 * Shows shopping history as a row of filter capsules above an order list, both fed by the
 * ShoppingHistoryViewModel held by the hosting activity. initUi sets the adapters and observers,
 * then hooks up the bottom-of-scroll page loader and the categories button. A capsule tap posts
 * its filter id to filterIdLiveData. The filterIdLiveData observer reloads orders for that id and
 * re-marks the selected capsule, while the orders observer chooses between the empty view and a
 * rebuilt order list. Tapping an order opens the detail screen for its type.
 */
package pl.com.ralmetra.centauros.shoppingHistory.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import ea0.FilterCapsuleAdapter
import ea0.ShoppingHistoryListAdapter
import ga0.FilterSelectCallback
import ga0.OrderClickCallback
import ia0.ShoppingHistoryViewModel
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.categoryV6.CategoryFirstLvlActivityV6
import pl.com.ralmetra.centauros.giftcard.history.acitvity.GiftCardOrderDetailsHistoryActivity
import pl.com.ralmetra.centauros.order.activity.OrderDetailsActivity
import pl.com.ralmetra.centauros.shoppingHistory.model.ShoppingHistoryFilterType
import pl.com.ralmetra.centauros.shoppingHistory.model.ShoppingHistoryListItemModel
import pl.com.ralmetra.centauros.shoppingHistory.model.ShoppingHistoryListItemTakeAndGoSavedMoneyModel
import pl.com.ralmetra.centauros.shoppingHistory.model.ShoppingHistoryListItemsModel
import pl.com.ralmetra.centauros.shoppingOffline.activity.ShoppingOfflineOrderDetailsHistoryActivity
import pl.com.ralmetra.centauros.takeAndGo.history.activity.TakeAndGoOrderHistoryDetailsActivity
import q30.ShoppingHistoryFragmentBinding
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show

@AndroidEntryPoint
class ShoppingHistoryListFragment : Hilt_ShoppingHistoryListFragment() {

    lateinit var binding: ShoppingHistoryFragmentBinding

    // Shared with the hosting activity
    private val viewModel: ShoppingHistoryViewModel by lazy {
        // Lazy, so requireActivity is only called on first use, once the fragment is attached.
        ViewModelProvider(requireActivity()).get(ShoppingHistoryViewModel::class.java)
    }

    /**
     * Despite its name, this adapter backs binding.orderList. A tap opens the detail screen for
     * the order's type, using orderId for online, RALMETRA_GO and gift card orders and
     * transactionId for offline ones; any other type shows an error snackbar.
     */
    private val filterAdapter by lazy {
        FilterCapsuleAdapter(object : OrderClickCallback {
            override fun onOrderClick(order: ShoppingHistoryListItemModel) {
                if (order.orderType == ShoppingHistoryFilterType.ONLINE.id) {
                    startActivity(
                        OrderDetailsActivity.createIntent(
                            requireContext(), order.orderId, "00000000-0000-0000-0000-000000000000"
                        )
                    )
                } else if (order.orderType == ShoppingHistoryFilterType.RALMETRA_GO.id) {
                    startActivity(
                        TakeAndGoOrderHistoryDetailsActivity.newIntent(
                            requireContext(), order.orderId
                        )
                    )
                } else if (order.orderType == ShoppingHistoryFilterType.GIFT_CARD.id) {
                    startActivity(
                        GiftCardOrderDetailsHistoryActivity.createIntent(
                            requireContext(), order.orderId, "00000000-0000-0000-0000-000000000000"
                        )
                    )
                } else if (order.orderType == ShoppingHistoryFilterType.OFFLINE.id) {
                    startActivity(
                        ShoppingOfflineOrderDetailsHistoryActivity.newIntent(
                            requireContext(), order.transactionId
                        )
                    )
                } else {
                    TSnackBarHelper.show(binding.root, getString(R.string.ups_unknown_error))
                }
            }
        })
    }

    /**
     * Despite its name, this adapter backs binding.filterList. postValue delivers the chosen id on
     * the main thread later, and the filterIdLiveData observer then calls onSelectedFilterChanged.
     */
    private val orderAdapter by lazy {
        ShoppingHistoryListAdapter(object : FilterSelectCallback {
            override fun onFilterSelected(filterId: Int?) {
                viewModel.filterIdLiveData.postValue(filterId)
            }
        })
    }

    private fun openCategories(view: View) {
        // FLAG_ACTIVITY_CLEAR_TOP reuses a category screen already in the task and closes whatever
        // sits above it.
        startActivity(
            CategoryFirstLvlActivityV6.createIntent(
                requireContext()
            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // register again with each new view.
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            updateProgress(it)
        }
        viewModel.ordersLiveData.observe(viewLifecycleOwner) {
            updateList(it)
        }
        viewModel.filterIdLiveData.observe(viewLifecycleOwner) {
            onSelectedFilterChanged(it)
        }
        // LiveData hands a new observer its latest value, so an order id set by the activity
        // before this view existed still opens that order's details.
        viewModel.orderIdLiveData.observe(viewLifecycleOwner) {
            startActivity(OrderDetailsActivity.createIntent(
                requireContext(), it!!, "00000000-0000-0000-0000-000000000000")
            )
        }
    }

    private fun updateProgress(isLoading: Boolean) {
        if (isLoading) {
            binding.loader.show()
        } else {
            binding.loader.hide()
        }
    }

    private fun updateList(orders: List<ShoppingHistoryListItemsModel>?) {
        // The empty view appears only when there are no orders and no filter is set; with a filter
        // chosen, an empty result keeps the list area visible.
        if (orders.isNullOrEmpty() && viewModel.filterIdLiveData.value == null) {
            binding.emptyView.show()
            binding.scrollList.hide()
        } else {
            binding.emptyView.hide()
            binding.scrollList.show()
            submitOrders(orders!!)
        }
    }

    private fun onSelectedFilterChanged(filterId: Int?) {
        selectFilter(filterId)
    }

    private fun selectFilter(filterId: Int?) {
        val filterIdOnSelected = viewModel.filterIdLiveData.value
        if (filterIdOnSelected == filterId) {
            viewModel.setSelectedFilter(0)
        }
        viewModel.loadOrders(filterId)

        // Clears every capsule's select flag, then marks the first capsule whose orderType equals
        // filterId; a null or unmatched id leaves none selected.
        viewModel.filterCapsules.forEach {
            it.select = false
        }

        viewModel.filterCapsules.find {
            it.orderType == filterId
        }?.select = true

        // The capsules were changed in place, so the full notifyDataSetChanged rebinds them even
        // though the same list is submitted again.
        orderAdapter.submitList(viewModel.filterCapsules)
        orderAdapter.notifyDataSetChanged()

        val positionToScroll = viewModel.filterCapsules.indexOfFirst {
            it.orderType == filterId
        }

        // indexOfFirst gives -1 when no capsule matches, and in that case the layout manager is
        // not called.
        if (positionToScroll != -1) {
            binding.filterList.layoutManager?.N1(positionToScroll)
        }
    }

    private fun submitOrders(orders: List<ShoppingHistoryListItemsModel>) {
        val submitList = ArrayList<ShoppingHistoryListItemsModel>()

        // The saved-money row appears only under the RALMETRA_GO filter and goes ahead of the
        // orders. A null value counts as 0.0, so it is left out.
        if (viewModel.filterIdLiveData.value != null && viewModel.filterIdLiveData.value == ShoppingHistoryFilterType.RALMETRA_GO.id) {
            // For example, a saved value of 12.5 puts the row first, while a value of 0.0 leaves
            // only the orders.
            if ((viewModel.savedMoneyLiveData.value as ShoppingHistoryListItemTakeAndGoSavedMoneyModel?)?.value ?: 0.0 > 0.0) {
                submitList.add(viewModel.savedMoneyLiveData.value as ShoppingHistoryListItemTakeAndGoSavedMoneyModel)
            }
        }

        submitList.addAll(orders)

        filterAdapter.submitList(submitList)
        filterAdapter.notifyDataSetChanged()
        binding.orderList.u1(0)
    }

    override fun initUi() {
        binding.orderList.adapter = filterAdapter
        binding.filterList.adapter = orderAdapter
        observeViewModel()

        // Loads the next page once the list is scrolled to the bottom
        binding.scrollList.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (viewModel.hasMorePages().not()) {
                return@OnScrollChangeListener
            }
            val child = v.getChildAt(0)
            // Exact equality means the very bottom: with content 3000 px tall and a 1200 px
            // viewport, this fires only at scrollY 1800 and loads the next page for the current
            // filter.
            if (scrollY == child.measuredHeight - v.measuredHeight) {
                viewModel.loadOrders(viewModel.filterIdLiveData.value)
            }
        })

        binding.openCategoriesButton.setOnClickListener {
            openCategories(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and assigned only here, so members that read it must run after
        // onCreateView; the inflater and container passed in are not used.
        binding = ShoppingHistoryFragmentBinding.inflate(layoutInflater)
        return binding.root
    }
}
