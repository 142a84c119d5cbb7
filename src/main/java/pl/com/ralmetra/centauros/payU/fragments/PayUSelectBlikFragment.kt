/*
 * Lets the user pick one bank from a fixed list and then pay, beside a price summary. The banks
 * are built once from viewModel.alternativeBliks into allBanks and copied into visibleBanks, which
 * is the list bankAdapter shows. Choosing a bank flags it and stores its appKey in
 * viewModel.orderNumber, which the pay button checks. The summary is rebuilt from the view model's
 * state LiveData on each emission and on each expand toggle, using the fragment's expanded flag.
 */
package pl.com.ralmetra.centauros.payU.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import java.text.DecimalFormat
import pl.com.ralmetra.centauros.checkoutV6.adapters.BankBlikAdapter as BankAdapter
import pl.com.ralmetra.centauros.checkoutV6.adapters.PromotionsSummaryHolder as DiscountItem
import pl.com.ralmetra.centauros.checkoutV6.adapters.PromotionControlSummaryHolder as ExpandItem
import pl.com.ralmetra.centauros.checkoutV6.adapters.SummaryAdapter
import pl.com.ralmetra.centauros.checkoutV6.adapters.PriceSummaryHolder as TotalItem
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basket.model.Discount
import pl.com.ralmetra.centauros.checkoutV6.model.BankBlik
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.payU.PayUViewModel
import pl.com.ralmetra.centauros.payU.OrderSummaryState as PaymentViewState
import pl.com.ralmetra.centauros.databinding.FragmentPayUSelectBlikBinding
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper

class PayUSelectBlikFragment : Hilt_PayUSelectBlikFragment() {

    private lateinit var binding : FragmentPayUSelectBlikBinding

    private var expanded = false
    /**
     * The view model is scoped to the activity rather than the fragment, so orderNumber and the
     * order state outlive this fragment and are shared with other fragments of the same activity.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(PayUViewModel::class.java) }

    /**
     * This is the list instance bankAdapter holds; it is refilled in place rather than replaced,
     * so the adapter keeps seeing it.
     */
    private val visibleBanks = mutableListOf<BankBlik>()
    /**
     * Holds which bank is selected, and keeps that across view recreation because fields live as
     * long as the fragment instance.
     */
    private val allBanks = mutableListOf<BankBlik>()
    private val bankAdapter by lazy { BankAdapter(visibleBanks, BankClickListener()) }
    private val summaryAdapter by lazy { SummaryAdapter(ExpandListener()) }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPayUSelectBlikBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {
        viewModel.loadOrderDetails()
        // Filling only when empty keeps the selection flags when initUi runs again for a new view,
        // and stops rows from being added twice.
        if (allBanks.isEmpty()) allBanks += viewModel.alternativeBliks.map { BankBlik(it, false)}
        binding.bankList.adapter = bankAdapter
        binding.summaryList.adapter = summaryAdapter

        // The title counts every bank; for example, three alternatives put 3 into choose_bank.
        binding.title.text = getString(R.string.choose_bank, allBanks.count())

        refreshBankList()
        // The observer is tied to the view's lifecycle, so it goes away with the view and a
        // repeated initUi does not stack observers.
        viewModel.getStateLiveData().observe(viewLifecycleOwner, { renderState(it) })

        binding.payButton.setOnClickListener { onPayClick(it) }
    }

    private fun selectBank(bank: BankBlik) {
        allBanks.forEach { item -> item.selectBank = false }
        // Matching by appKey leaves exactly one entry flagged; first throws NoSuchElementException
        // if the bank is not in allBanks.
        allBanks.first { item -> item.bank.appKey == bank.bank.appKey }.selectBank = true
        // onPayClick goes ahead only once this value is non-empty.
        viewModel.orderNumber = bank.bank.appKey
        refreshBankList()
    }

    private fun refreshBankList() {
        visibleBanks.clear()
        // A full copy followed by notifyDataSetChanged redraws every row, since one selection
        // change flips the flags on two rows at once.
        allBanks.forEach { visibleBanks.add(it) }
        bankAdapter.notifyDataSetChanged()
    }

    private fun renderState(state: PaymentViewState?) {
        // A null state, before the LiveData has a value, renders nothing.
        state ?: return
        val items = mutableListOf<BaseHolder>()

        binding.totalText.text = formatAmount(state.totalPrice)

        // The totals row always comes first in the summary.
        items += TotalItem(price = state.goodsPrice, discount = state.totalDiscountPrice)
        if (!state.discouns.isNullOrEmpty()) {
            // Discount rows appear only when expanded, but the toggle row appears whenever there
            // are discounts; for example, with two discounts, collapsed gives totals + toggle, and
            // expanded gives totals + two discounts + toggle.
            if (expanded)
                items += state.discouns.map { DiscountItem(Discount(it.name, it.price, arrayListOf())) }
            items += ExpandItem(expanded)
        }

        if (viewModel.deliveryCost == 0.0) {
            binding.discountContainer.visibility = View.GONE
        } else {
            binding.deliveryAmount.text = formatAmount(viewModel.deliveryCost)
            // The pickup label is used when deliveryType equals the in-shop id; any other type
            // gets the delivery label.
            binding.deliveryLabel.text = getString(if (viewModel.deliveryType == DeliveryType.InShop.id) R.string.for_pickup else R.string.for_delivery)
        }

        summaryAdapter.updateItems(items)
        summaryAdapter.notifyDataSetChanged()
    }

    private fun onPayClick(view: View) {
        // With no bank chosen, the user gets a snackbar; otherwise the only effect here is setting
        // progressLiveData to true for its observers.
        if (viewModel.orderNumber.isNullOrEmpty())
            TSnackBarHelper.show(requireView(), R.string.enter_blik)
        else
            viewModel.progressLiveData.value = true
    }

    /**
     * The pattern "#0.00" always gives at least one integer digit and two decimals, so 12.5
     * becomes "12.50 zł" and 0.5 becomes "0.50 zł"; DecimalFormat uses the default locale's
     * symbols, so the separator may be a comma.
     */
    fun formatAmount(value: Double): String = String.format("%s z\u0142", DecimalFormat("#0.00").format(value))

    inner class BankClickListener : BankAdapter.BankBlikAdapterListener {
        override fun selectBankBlik(bank: BankBlik) {
            selectBank(bank)
        }
    }

    inner class ExpandListener : SummaryAdapter.SummaryAdapterListener {
        override fun changeExpand(expand: Boolean) {
            expanded = expand
            // A toggle that comes before any state exists only stores the flag; the next emission
            // renders with it.
            val state = viewModel.getStateLiveData().value ?: return
            renderState(state)
        }

        // This screen's summary has no products label, info text or shop row, so these never fire.
        override fun onProductsLabelClick(show: Boolean) {}

        override fun openDialogInfo(info: String) {}

        override fun openShopInfo() {}
    }
}
