/*
 * Renders the checkout summary as one RecyclerView whose rows are rebuilt from the view model's
 * shipping, payment, delivery and cart state. Every change goes through rebuildItems: the adapter
 * callbacks, refresh and the LiveData observers all call it, and it recreates every holder and
 * calls notifyDataSetChanged. The fragment-local flags expanded, promotionsExpanded and
 * blikFocused are mixed into each rebuild. initUi relies on binding, which onCreateView sets, and
 * it logs payment analytics each time it runs.
 */
package pl.com.ralmetra.centauros.checkoutV6.fragments

import a10.FragmentCheckoutSummaryV6Binding
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import iv.PaymentAnalyticsEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mv.IntentServiceBase
import oy.CartItemHolder
import oy.ProfileListAdapter
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import oy.DiscountHolder
import oy.InvoiceHolder
import oy.OrderSummaryAdapter
import oy.OrderSummaryAdapter.OrderSummaryListener
import oy.OrderSummaryHeaderHolder
import oy.PaymentFieldsHolder
import oy.PaymentTilesHolder
import oy.ShopOpenHoursComponent
import oy.SnackBarHelper
import oy.SummaryFooterHolder
import oy.TotalsHolder
import oy.AvailabilityHolder
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.checkoutV6.activity.CheckActivityV6
import pl.com.ralmetra.centauros.checkoutV6.activity.ShopOpenHoursActivity
import pl.com.ralmetra.centauros.checkoutV6.dialog.InformationUpdateDataDialog
import pl.com.ralmetra.centauros.checkoutV6.dialog.OrderInfoChangeStockPriceDialog
import pl.com.ralmetra.centauros.checkoutV6.viewModels.CheckoutOldViewModel
import pl.com.ralmetra.centauros.payment.enums.PaymentType
import pl.com.ralmetra.centauros.payment.model.BankId
import pl.com.ralmetra.centauros.payment.model.PaymentTile
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import zy.BlikCodeField

@AndroidEntryPoint
class CheckoutSummaryFragmentV6 : Hilt_CheckoutSummaryFragmentV6<CheckoutOldViewModel>() {
    override val viewModelClass = CheckoutOldViewModel::class.java
    override val layoutId = 0
    private val items = mutableListOf<BaseHolder<*>>()
    /**
     * Created once per fragment instance, so it outlives a destroyed view; initUi attaches it to
     * each new RecyclerView.
     */
    val adapter by lazy {
        OrderSummaryAdapter(OrderCallbacks(this))
    }
    /**
     * When true, rebuildItems adds one CartItemHolder per cart item; onCartExpandChanged sets it.
     */
    private var expanded = false
    /**
     * When true, each displayed promotion gets its own DiscountHolder row.
     */
    private var promotionsExpanded = false
    /**
     * Holds whether the previous rebuild saw BLIK selected, so focusBlikCode runs only when that
     * changes from false to true.
     */
    private var blikFocused = false

    /**
     * Adapter listener that writes the outer fragment's private flags directly; every toggle
     * triggers a full rebuild.
     */
    class OrderCallbacks(private val fragment: CheckoutSummaryFragmentV6) : OrderSummaryListener {

        override fun onCartExpandChanged(isExpanded: Boolean) {
            fragment.expanded = isExpanded
            fragment.refresh()
        }

        override fun onShopOpenHoursClick() {
            // Opens the hours screen only when a shop is selected; the intent carries no shop, and
            // ShopOpenHoursFragment reads it from its own view model.
            fragment.viewModelOf().deliveryModule.selectedShop()?.let {
                fragment.startActivity(Intent(fragment.requireContext(), ShopOpenHoursActivity::class.java))
            }
        }

        override fun onInformationClick(info: String) {
            InformationUpdateDataDialog(info).show(
                fragment.childFragmentManager,
                "DIALOG"
            )
        }

        override fun changeExpand(expand: Boolean) {
            fragment.promotionsExpanded = expand
            fragment.refresh()
        }
    }

    lateinit var binding: FragmentCheckoutSummaryV6Binding

    private fun focusBlikCode() {
        lifecycleScope.launch {
            // Short delay before scrolling to the last item
            delay(50)
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager?
            val activity = activity as CheckActivityV6
            val appBarLayout =
                activity.findViewById<View>(R.id.checkoutAppBar) as AppBarLayout?
            appBarLayout?.setExpanded(false)
            // The last row is always the SummaryFooterHolder that rebuildItems appends last.
            layoutManager?.scrollToPositionWithOffset(adapter.itemCount - 1, 0)
            IntentServiceBase.showKeyboard(this@CheckoutSummaryFragmentV6)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view.
        binding = FragmentCheckoutSummaryV6Binding.inflate(inflater, container, false)
        return binding.root
    }

    private fun showStockPriceChangeDialog() {
        OrderInfoChangeStockPriceDialog {
            // The dialog's confirm callback writes step 1 into stepLiveData.
            viewModelOf().stepLiveData.value = 1

        }.show(childFragmentManager, "DIALOG")
    }

    private fun findSelectedTile(): PaymentTile? {
        val tiles = viewModelOf().paymentModule.paymentTiles() ?: return null
        val selected = viewModelOf().paymentModule.selectedPayment()
        // With no selected payment this matches typeId 0, so it returns a tile with typeId 0 if
        // one exists and null otherwise.
        return tiles.firstOrNull { it.typeId == (selected?.typeId ?: 0) }
    }

    private fun rebuildItems() {
        val payment = viewModelOf().paymentModule.selectedPayment()
        val totalPaymentPrice = payment?.priceStr?.toDouble() ?: 0.0

        // Rows are added in on-screen order: header, availability, profiles, invoice, payment
        // tiles, payment fields, snack bar, delivery text, cart items, totals, promotions, footer.
        items.clear()
        items += OrderSummaryHeaderHolder()
        viewModelOf().availabilityData.value?.let {
            items += AvailabilityHolder(
                viewModelOf().shippingModule,
                viewModelOf().deliveryModule,
                it
            )
        }
        items += ProfileListAdapter(viewModelOf().shippingModule)

        // An invoiceTypeId of 0 or below adds no invoice row.
        if (viewModelOf().shippingModule.invoiceData().invoiceTypeId > 0) {
            items += InvoiceHolder(viewModelOf().shippingModule.invoiceData())
        }

        items += PaymentTilesHolder(viewModelOf().paymentModule, object : BlikCodeField.BlikCodeListener {
            override fun onBlikCodeChanged(blikCode: String) {
                viewModelOf().paymentModule.setBlikCode(blikCode)
            }
        })

        if (viewModelOf().paymentModule.fieldsToFill()?.isNotEmpty() == true) {
            // The fields row needs both conditions: there are fields to fill and the selected bank
            // is PayPo.
            val result = viewModelOf().paymentModule.selectedBank()?.id == BankId.PayPo.id
            if (result)
                items += PaymentFieldsHolder(viewModelOf().paymentModule.fieldsToFill())
        }

        items += SnackBarHelper(expanded)

        val deliveryText = viewModelOf().deliveryText.value
        if (!deliveryText.isNullOrEmpty()) {
            items += DeliveryHelper(deliveryText.toString())
        }
        if (expanded) {
            for (cartItemDetails in viewModelOf().cartSummary.cartItems) {
                items += CartItemHolder(cartItemDetails)
            }
        }

        items += TotalsHolder(
            viewModelOf().cartSummary.totalDiscounts,
            viewModelOf().cartSummary.totalPrice
        )

        val promotions = viewModelOf().cartSummary.discountData

        // For example, with 3 promotions collapsed only the ShopOpenHoursComponent row is added;
        // expanded, 3 DiscountHolders come before it. No promotions adds neither.
        if ((promotions?.displayPromotions?.size ?: 0) > 0) {
            if (promotionsExpanded) {
                promotions?.let {
                    it.displayPromotions?.forEach { discount ->
                        items += DiscountHolder(discount)
                    }
                }
            }
            items += ShopOpenHoursComponent(promotionsExpanded)
        }
        items += SummaryFooterHolder(
            viewModelOf().cartSummary,
            viewModelOf().deliveryModule,
            totalPaymentPrice
        )

        adapter.setItems(items)
        adapter.notifyDataSetChanged()

        // The app bar collapse, the scroll and the keyboard run once when BLIK becomes
        // selected, not on every later rebuild.
        val currentPayment = viewModelOf().paymentModule.selectedPayment()
        val isBlik = currentPayment?.typeId == PaymentType.BLIK.paymentTypeId
        if (isBlik && !blikFocused) {
            focusBlikCode()
        }
        blikFocused = isBlik
    }

    override fun initUi() {
        viewModelOf().loadDeliveryInfo(true)
        binding.recyclerView.adapter = adapter

        // Builds the first rows before the observers are attached. An observer gets the current
        // LiveData value once it is active, so a value already set causes another rebuild.
        rebuildItems()
        viewModelOf().availabilityData.observe(viewLifecycleOwner) {
            // A null count counts as 0, so the dialog opens only when at least one product lacks
            // the requested quantity.
            if ((it.productsAvailability?.productsNotAvailableInQuantity ?: 0) > 0) {
                showStockPriceChangeDialog()
            }
            refresh()
        }
        viewModelOf().saveEnabledLiveData.observe(viewLifecycleOwner) {
            // Only true triggers a rebuild; false and null are ignored.
            if (it == true) {
                refresh()
            }
        }
        viewModelOf().agreementEvent.observe(viewLifecycleOwner) {
            if (it == true) {
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager?
                val activity = activity as? CheckActivityV6

                val appBarLayout =
                    activity?.binding?.checkoutAppBar
                appBarLayout?.setExpanded(false)
                layoutManager?.scrollToPositionWithOffset(adapter.itemCount - 1, 0)
                // Resetting to false makes the event one-shot; the observer ignores the false it
                // then receives.
                viewModelOf().agreementEvent.value = false
            }
        }

        // With no matching tile, analytics get an empty name and group id 0.
        val tile = findSelectedTile()
        val name = tile?.name ?: ""
        val id = tile?.groupId ?: 0

        val bank = viewModelOf().paymentModule.selectedBank()
        viewModelOf().analyticsHelper.logEvent(
            PaymentAnalyticsEvent(
                viewModelOf().loginHelper.userId,
                viewModelOf().cartSummary.totalPrice.toString(),
                name,
                bank?.displaysName,
                viewModelOf().cartSummary.cartItems,
                viewModelOf().analyticsInfo.useType,
                id,
            )
        )
        IxleraHelper.addPaymentInfo(
            viewModelOf().loginHelper.userId,
            name,
            bank?.displaysName,
            viewModelOf().analyticsInfo.useType,
            id
        )
    }

    private fun refresh() {
        rebuildItems()
    }

    private fun viewModelOf(): CheckoutOldViewModel {
        return getViewModel()
    }

    override fun onDestroyView() {
        // Reset so that a recreated view focuses the BLIK field again if BLIK is still selected.
        blikFocused = false
        super.onDestroyView()
    }
}
