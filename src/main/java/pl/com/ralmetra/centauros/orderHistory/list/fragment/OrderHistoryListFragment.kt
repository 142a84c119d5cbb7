/*
 * Shows the user's order history as a scrolling, paged list and lets the user open an order's
 * details or copy an order number. The fragment observes the view model's order list and either
 * shows an empty view or hands a fresh copy of the list to the adapter. Scrolling down near the
 * end of the list asks the view model for more orders, using the currently selected filter.
 * Details open either from a tap in the adapter or from the view model's open-details event.
 */
package pl.com.ralmetra.centauros.orderHistory.list.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.categoryV6.CategoryFirstLvlActivityV6
import pl.com.ralmetra.centauros.databinding.FragmentOrderHistoryListBinding
import pl.com.ralmetra.centauros.orderHistory.details.activity.OrderHistoryActivity
import pl.com.ralmetra.centauros.orderHistory.list.adapter.OrderHistoryAdapter
import pl.com.ralmetra.centauros.orderHistory.list.interfaces.ListListener
import pl.com.ralmetra.centauros.orderHistory.list.model.FilterType
import pl.com.ralmetra.centauros.orderHistory.list.model.ItemList
import pl.com.ralmetra.centauros.orderHistory.list.model.ItemsModel
import pl.com.ralmetra.centauros.orderHistory.list.viewModel.OrderHistoryListViewModel

class OrderHistoryListFragment : Hilt_OrderHistoryListFragment() {
    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance
     * with its filter and paging state.
     */
    internal val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(OrderHistoryListViewModel::class.java)
    }

    private val binding by lazy { FragmentOrderHistoryListBinding.inflate(layoutInflater) }

    private val listAdapter: OrderHistoryAdapter by lazy {
        OrderHistoryAdapter(listener = object : ListListener {
            override fun openOrder(order: ItemList) {
                // Offline orders are identified by their transaction id
                val orderId = if (order.orderType == FilterType.OFFLINE.id) order.transactionId else order.orderId
                // The view model is told about the open first, using the same resolved id that the
                // details screen receives.
                viewModel.sendOpenEvent(
                    orderId = orderId,
                    type = order.orderType
                )
                val intent = OrderHistoryActivity.prepareIntent(
                    requireContext(),
                    orderId = orderId,
                    orderType = order.orderType
                )
                startActivity(intent)
            }

            override fun copy(text: String) {
                copyTextToClipboard(text)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initUi() {
        binding.listOrder.adapter = listAdapter
        observeViewModel()
        binding.listOrder.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val count = mLayoutManager.itemCount
                var lastVisibleItem = mLayoutManager.findLastVisibleItemPosition()
                // A page is requested only while scrolling down, while the view model reports more
                // orders, and while it allows loading.
                if (dy > 0 && !viewModel.isEndList && viewModel.canLoad) {
                    // Adding 5 starts the load before the last row is reached. With 20 items, a
                    // last visible position of 15 gives 20, so 20 <= 20 loads; position 14 gives
                    // 19 and nothing loads.
                    lastVisibleItem += 5
                    if (count <= lastVisibleItem) {
                        // The selected filter is passed as it stands, null included.
                        val filter = viewModel.selectFilter.value
                        viewModel.getOrders(index = filter)
                    }
                }
            }
        })
        binding.button.setOnClickListener {
            val intent = CategoryFirstLvlActivityV6.prepareIntent(
                context = requireContext()
            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }

    private fun observeViewModel() {
        viewModel.listOrders.observe(viewLifecycleOwner, Observer { listOrder ->
            if (listOrder.isNullOrEmpty() && viewModel.selectFilter.value == null) {
                binding.emptyView.show()
                prepareEmptyList()
                binding.main.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.base_00_elevation
                    )
                )

            } else {
                binding.emptyView.hide()
                // Null entries are dropped before the list is submitted.
                prepareList(listOrder!!.filterNotNull())
                binding.main.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.light_grey_background
                    )
                )
            }
        })
        // Opens details when the view model emits an order, without a tap in the list.
        viewModel.openDetailsOrder.observe(viewLifecycleOwner, Observer { itemOrder ->
            startActivity(
                OrderHistoryActivity.prepareIntent(
                    requireContext(),
                    itemOrder!!.orderId,
                    orderType = itemOrder.type.id
                )
            )
        })
    }

    private fun prepareList(listOrder: List<ItemsModel>) {
        // A new ArrayList is passed each time because ListAdapter ignores a resubmitted instance
        // and would skip the diff.
        val list = ArrayList<ItemsModel>()
        list.addAll(listOrder)
        listAdapter.submitList(list)
        // The view model decides through this flag whether the list jumps back to the first row
        // after an update.
        if (viewModel.scrollToTop) {
            binding.listOrder.scrollToPosition(0)
        }
    }

    private fun prepareEmptyList() {
        val list = ArrayList<ItemsModel>()
        // Once the empty list is committed, the callback forces a full rebind of the list.
        listAdapter.submitList(list) {
            listAdapter.notifyDataSetChanged()
        }
    }

    internal fun copyTextToClipboard(text: String) {
        val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
        // Shows a positive snackbar confirming that the order number was copied.
        TSnackBarHelper.showPositive(binding.root, "Skopiowano numer zamówienia")
    }
}
