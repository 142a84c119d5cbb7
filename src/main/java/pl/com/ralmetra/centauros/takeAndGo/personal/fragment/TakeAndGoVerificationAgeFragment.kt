/*
 * Shows an order's verification screen as a RecyclerView list. initUi reads the order from the
 * arguments set by newInstance and calls updateItems. updateItems rebuilds the whole row list from
 * that order and the expanded flag. A tap on the expand row flips the flag through the adapter's
 * listener and rebuilds the list again.
 */
package pl.com.ralmetra.centauros.takeAndGo.personal.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.databinding.FragmentTakeAndGoVerificationAgeBinding
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoDiscount
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderResponse
import pl.com.ralmetra.centauros.takeAndGo.personal.adapter.TakeAndGoVerificationAgeAdapter
import pl.com.ralmetra.centauros.takeAndGo.personal.model.VerificationAgeItem
import pl.com.ralmetra.centauros.takeAndGo.personal.viewholder.TakeAndGoVerificationExpandViewHolder
import pl.com.ralmetra.centauros.takeAndGo.personal.viewmodel.TakeAndGoPersonalPaymentViewModel

@AndroidEntryPoint
class TakeAndGoVerificationAgeFragment : Hilt_TakeAndGoVerificationAgeFragment() {
    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance.
     */
    private val viewModel: TakeAndGoPersonalPaymentViewModel by lazy {
        ViewModelProvider(requireActivity())[TakeAndGoPersonalPaymentViewModel::class.java]
    }

    private var _binding: FragmentTakeAndGoVerificationAgeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var orderResponse: TakeAndGoOrderResponse? = null

    val list = mutableListOf<VerificationAgeItem>()
    val discounts = mutableListOf<TakeAndGoDiscount>()

    private var isExpanded = false

    /**
     * Created on first use and kept for the fragment's lifetime. Its listener does not read the
     * flag it receives; it toggles the fragment's own state, and only while a view exists.
     */
    val adapter: TakeAndGoVerificationAgeAdapter by lazy {
        TakeAndGoVerificationAgeAdapter(object : TakeAndGoVerificationExpandViewHolder.TakeAndGoVerificationExpandListener {
            override fun changeExpand(expand: Boolean) {
                view?.let { expandOrHideDiscounts(it) }
            }
        })
    }


    override fun initUi() {
        orderResponse = arguments?.getSerializable(ORDER_RESPONSE) as TakeAndGoOrderResponse?
        updateItems()
    }

    private val expandOrHideDiscounts: (View) -> Unit = {
        if (isExpanded) {
            isExpanded = false
            updateItems()
        } else {
            isExpanded = true
            updateItems()
        }
    }

    fun updateItems() {
        with(binding) {
            loader.hide()
        }
        val list = arrayListOf<VerificationAgeItem>()
        val discounts = arrayListOf<TakeAndGoDiscount>()
        // The order's discounts come first. An additional discount, if present, is appended as one
        // more TakeAndGoDiscount built from its name and value.
        discounts.addAll(orderResponse?.summary?.discounts ?: emptyList())
        orderResponse?.summary?.additionalDiscount?.let {
            discounts.add(
                TakeAndGoDiscount(
                    0,
                    it.name,
                    it.value,
                    false
                )
            )
        }
        list.add(VerificationAgeItem.VerificationMessages(takeAndGoMessagesHelper.listMessages))
        list.add(VerificationAgeItem.VerificationBarCode(orderResponse, takeAndGoMessagesHelper.listMessages))
        list.add(VerificationAgeItem.VerificationPriceContainer(orderResponse))

        // Discount rows appear only when expanded, between the price container and the expand row.
        // For example, two discounts plus an additional one give eight rows when expanded and five
        // when collapsed.
        if (isExpanded) {
            discounts.forEach {
                list.add(VerificationAgeItem.VerificationDiscounts(it))
            }
        }
        list.add(VerificationAgeItem.VerificationExpanded(isExpanded, orderResponse))
        list.add(VerificationAgeItem.VerificationTotalPayment(orderResponse?.summary?.priceToPay))

        var state: Parcelable? = null
        with(binding) {
            recyclerView.stopScroll()
            // The scroll position is saved before the new list goes in and restored in the commit
            // callback after diffing. The callback reads _binding because the view may be gone by
            // then.
            state = recyclerView.layoutManager?.onSaveInstanceState()
        }
        adapter.submitList(list) {
            _binding?.recyclerView?.layoutManager?.onRestoreInstanceState(state)
        }
        // This redraws every row on top of the diff. The adapter is set again on every call, which
        // is also what attaches it the first time.
        adapter.notifyDataSetChanged()
        binding.recyclerView.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTakeAndGoVerificationAgeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter, which outlives the view, before the binding is dropped.
        binding.recyclerView.adapter = null
        _binding = null
    }

    companion object {
        private const val ORDER_RESPONSE: String = "order_response"

        /**
         * The order, which may be null, is stored as Serializable under ORDER_RESPONSE and read
         * back in initUi. If it is null, every row is built with a null order.
         */
        fun newInstance(orderResponse: TakeAndGoOrderResponse?): TakeAndGoVerificationAgeFragment {
            return TakeAndGoVerificationAgeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ORDER_RESPONSE, orderResponse)
                }
            }
        }
    }
}
