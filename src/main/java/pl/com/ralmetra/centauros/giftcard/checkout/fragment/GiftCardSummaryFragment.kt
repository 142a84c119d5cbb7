/*
 * Builds the checkout summary as one list of rows from the activity-scoped GiftCardViewModel and
 * shows it through SummaryAdapter. The rows are header, delivery, invoice, payment, a gift-card
 * toggle, optional gift-card rows, footer and agreement. buildItems rebuilds the list from scratch
 * in three cases: on setup, when the view model signals itemsChanged, and when the adapter reports
 * a toggle or expand change. expanded and showGiftCards keep that local UI state between rebuilds.
 * scrollToEnd works as a one-shot request: its observer collapses the activity's app bar, jumps to
 * the last row and resets the flag.
 */
package pl.com.ralmetra.centauros.giftcard.checkout.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import i40.AgreementItem
import i40.DeliveryItem
import pl.com.ralmetra.centauros.checkout.model.GiftCardItem
import i40.GiftCardsToggleItem
import i40.HeaderItem
import i40.InvoiceItem
import i40.PaymentItem
import pl.com.ralmetra.centauros.checkoutV6.adapters.SummaryAdapter
import i40.SummaryFooterItem
import m40.BlikInput
import pl.com.ralmetra.centauros.giftcard.redesign.viewModel.GiftCardViewModel
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.giftcard.checkout.activity.GiftCardCheckoutActivity
import q30.GiftCardSummaryBinding

class GiftCardSummaryFragment : Hilt_GiftCardSummaryFragment() {

    private var binding: GiftCardSummaryBinding? = null
    private val requireBinding get() = binding!!

    /**
     * Scoped to the activity, so the other screens of that activity share this instance and its
     * data.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(GiftCardViewModel::class.java) }

    private var expanded = false
    private val items = mutableListOf<BaseHolder>()
    /**
     * Starts true, so gift-card rows are shown until the toggle is unchecked.
     */
    private var showGiftCards = true

    val adapter by lazy {
        SummaryAdapter(object : SummaryAdapter.Listener {
            // Each callback stores the new state and then rebuilds everything, because rows are
            // derived only in buildItems.
            override fun onShowGiftCardsChanged(checked: Boolean) {
                showGiftCards = checked
                buildItems()
            }

            override fun changeExpand(expand: Boolean) {
                expanded = expand
                buildItems()
            }
        })
    }

    private fun observeViewModel() {
        viewModel.itemsChanged.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer {
                // Only true triggers a rebuild; false is ignored.
                if (it)
                    buildItems()
            }
        )

        viewModel.scrollToEnd.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer {
                if (it == true) {
                    // Null when the recycler has no layout manager, and then the scroll is
                    // skipped.
                    val layoutManager = requireBinding.recycler.layoutManager as LinearLayoutManager?
                    val activity = activity as GiftCardCheckoutActivity
                    activity.binding.appBar.setExpanded(false)
                    // Targets the last index; with 9 rows that is position 8, aligned to the top
                    // with offset 0.
                    layoutManager?.scrollToPositionWithOffset(adapter.itemCount - 1, 0)
                    // Resetting makes the request fire once; the observer runs again on false but
                    // its check skips it.
                    viewModel.scrollToEnd.value = false
                }
            }
        )
    }

    private fun buildItems() {
        // Cleared first so that repeated rebuilds do not duplicate rows.
        items.clear()
        items.add(HeaderItem())
        // If giftCards is null, the delivery and invoice rows receive null.
        items.add(DeliveryItem(viewModel.giftCards?.delivery))
        items.add(InvoiceItem(viewModel.giftCards?.invoice))
        items.add(
            PaymentItem(
                viewModel.payment.value,
                viewModel.cardHelper.value,
                viewModel.bank.value,
                object : BlikInput.Listener {
                    // BLIK codes typed into the payment row go straight to the view model.
                    override fun onBlikCodeEntered(blikCode: String) {
                        viewModel.setBlikCode(blikCode)
                    }
                }
            )
        )
        items.add(GiftCardsToggleItem(showGiftCards))

        // When hidden, the toggle row stays but the card rows are left out; with 3 cards on, 3
        // extra rows sit between the toggle and the footer.
        if (showGiftCards) {
            viewModel.giftCards?.giftCards?.forEach { giftCard ->
                items.add(GiftCardItem(giftCard, viewModel.giftCardOptions))
            }
        }
        items.add(SummaryFooterItem(viewModel.footerInfo))
        items.add(AgreementItem(viewModel.agreement.value))

        adapter.setItems(items)

        adapter.notifyDataSetChanged()


    }


    override fun initUi() {
        requireBinding.recycler.adapter = adapter
        // Builds the first rows directly, then subscribes, so a later itemsChanged of true
        // rebuilds them.
        buildItems()

        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GiftCardSummaryBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so that the destroyed view is not held until the fragment itself is gone.
        binding = null
    }

}
