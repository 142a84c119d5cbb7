/*
 * Shows the details of one order history entry and downloads its invoice. It reads the order id
 * and date from the fragment arguments, asks the view model to load the details, and observes its
 * state to switch between a loader, an error snackbar and a recycler list. On success it rebuilds
 * a flat item list in a fixed order, and two expand flags held here decide whether product rows
 * and discount rows are included. Invoice download is a separate path: a DownloadManager request
 * carries a bearer token, and a broadcast receiver registered between onStart and onStop opens the
 * finished file.
 */
package pl.com.ralmetra.centauros.takeAndGo.fragments

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.sng_fragment_order_history_details.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6 as BaseFragment
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.helpers.ConnectionHelper
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.takeAndGo.adapters.TakeAndGoDetailsAdapter
import pl.com.ralmetra.centauros.takeAndGo.callbacks.DetailsAdapterCallbacks
import pl.com.ralmetra.centauros.takeAndGo.callbacks.OrderInfoCallbacks
import pl.com.ralmetra.centauros.takeAndGo.callbacks.ProductClickCallback
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoOrderDetailsItem
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoDiscount
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoOrderHistoryDetails
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoOrderHistoryProduct
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.TakeAndGoOrderHistoryViewModel

@AndroidEntryPoint
class TakeAndGoOrderHistoryDetailsFragment :
    BaseFragment<TakeAndGoOrderHistoryViewModel>() {

    /**
     * Supplies the token that fetchAndOpenInvoice puts into the Authorization header of the
     * download request.
     */
    @Inject
    lateinit var loginHelper: ConnectionHelper

    /**
     * These stay at 0 and empty until initialize reads the arguments; an empty dateTime is later
     * replaced with today's date in fetchAndOpenInvoice.
     */
    private var orderId: Int = 0
    private var dateTime: String = ""

    companion object {
        /**
         * Bundle keys written by newInstance and read back in initialize.
         */
        private const val ORDER_ID: String = "TakeAndGoOrderHistoryDetailsFragment:ORDER_ID"
        private const val DATE_TIME: String = "TakeAndGoOrderHistoryDetailsFragment:DATE_TIME"

        /**
         * Keeping the values in arguments rather than constructor fields lets them survive when
         * the system recreates the fragment.
         */
        fun newInstance(orderId: Int, date: String) = TakeAndGoOrderHistoryDetailsFragment().apply {
            arguments = Bundle().also {
                it.putInt(ORDER_ID, orderId)
                it.putString(DATE_TIME, date)
            }
        }
    }

    override fun initialize() {
        arguments?.let {
            orderId = it.getInt(ORDER_ID)
        }
        arguments?.let {
            // Requires DATE_TIME to be present, because a null value makes the cast throw;
            // newInstance always stores it.
            dateTime = it.getString(DATE_TIME) as String
        }
        // Details are requested before observing, and LiveData hands the latest value to a new
        // observer, so a state set during this call is still delivered.
        viewModel.loadDetails(orderId)
        observeViewModel()
    }

    override val layoutId: Int get() = R.layout.sng_fragment_order_history_details

    override val viewModelClass: Class<TakeAndGoOrderHistoryViewModel> get() = TakeAndGoOrderHistoryViewModel::class.java

    /**
     * Products start expanded and discounts start collapsed; showDetails reads both flags each
     * time it builds the list.
     */
    private var productsExpanded: Boolean = true

    private var discountsExpanded: Boolean = false

    /**
     * Flips discountsExpanded, e.g. false to true, and both branches end in the same
     * onExpandToggled call.
     */
    private val discountsToggle: (View) -> Unit = {
        if (discountsExpanded) {
            discountsExpanded = false
            viewModel.onExpandToggled()
        } else {
            discountsExpanded = true
            viewModel.onExpandToggled()
        }
    }

    private val productsToggle: (View) -> Unit = {
        if (productsExpanded) {
            productsExpanded = false
            viewModel.onExpandToggled()
        } else {
            productsExpanded = true
            viewModel.onExpandToggled()
        }
    }

    /**
     * Lazy, so one adapter is created and reused on every rebuild. changeExpand ignores its
     * argument and always flips the discounts flag, but only while the view exists.
     */
    private val detailsAdapter: TakeAndGoDetailsAdapter by lazy {
        TakeAndGoDetailsAdapter(object : DetailsAdapterCallbacks.ExpandCallback {
            override fun changeExpand(expanded: Boolean) {
                view?.let { discountsToggle(it) }
            }
        })
    }

    /**
     * Lazy caches the first result, including null if the fragment had no activity at first
     * access.
     */
    private val downloadManagerService: DownloadManager? by lazy {
        activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
    }

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // getLongExtra returns -1 when the extra is absent; a null intent gives null, which
            // falls back to 0 below.
            val downloadId: Long? = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)

            // Looks up the URI of the finished download and opens it with ACTION_VIEW plus read
            // permission. Failures, such as no app handling the file, are printed and swallowed.
            try {
                val asset: Uri? = downloadManagerService?.getUriForDownloadedFile(downloadId ?: 0)
                try {
                    val intentFile = Intent(Intent.ACTION_VIEW, asset).apply {
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }
                    context?.startActivity(intentFile)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the value of the first message whose id matches the barcode description type, or
     * null if there are no messages or no match.
     */
    private fun getBarcodeDescription(): String? {
        val items = viewModel.details.listMessages
        return items
            ?.find { it.id == TakeAndGoMessageType.SNG_HISTORY_DETAILS_BARCODE_DESCRIPTION.type }
            ?.value
    }

    private fun showContent() {
        loader.hide()
        recycler_view_details.show()
    }

    private fun observeViewModel() {
        // The observer is bound to this fragment's lifecycle: loading shows the loader, success
        // rebuilds the list, and error hides everything and shows a snackbar.
        viewModel.state.observe(this, Observer {
            when (it) {
                is TakeAndGoOrderHistoryViewModel.TakeAndGoOrderHistoryState.TakeAndGoOrderHistoryLoadingState -> {
                    showLoader()
                }
                is TakeAndGoOrderHistoryViewModel.TakeAndGoOrderHistoryState.TakeAndGoOrderHistorySuccessState -> {
                    showDetails(it.details)
                }
                is TakeAndGoOrderHistoryViewModel.TakeAndGoOrderHistoryState.TakeAndGoOrderHistoryErrorState -> {
                    showErrorMessage()
                }
            }
        })
    }

    /**
     * Opens the system settings page for this app, identified by a package-scheme URI.
     */
    private fun openAppSettings() {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", context?.packageName, null)
            startActivity(this)
        }
    }


    private fun showErrorMessage() {
        loader.hide()
        recycler_view_details.hide()
        // requireView throws if the fragment has no view when the error state arrives.
        TSnackBarHelper.show(requireView(), "Spróbuj ponownie później")
    }

    /**
     * Rebuilds the whole item list on each call, so toggling a section means building the list
     * again with the new flag values.
     */
    private fun showDetails(details: TakeAndGoOrderHistoryDetails?) {
        showContent()

        val items = mutableListOf<TakeAndGoOrderDetailsItem>()
        // Copies the order's discounts and then appends the additional discount as one more entry
        // with 0 as its first argument; two discounts plus an additional one give three entries.
        val discounts = details?.discounts
        val discountList: MutableList<TakeAndGoDiscount> = mutableListOf()
        discounts?.forEach {
            discountList.add(it)
        }

        val additionalDiscount = details?.additionalDiscount
        additionalDiscount?.let {
            discountList.add(
                TakeAndGoDiscount(
                    0,
                    it.name,
                    it.value
                )
            )
        }

        // The header item comes first and carries the current productsExpanded value along with
        // callbacks back into this fragment.
        items.add(
            TakeAndGoOrderDetailsItem.TakeAndGoOrderInfoItem(
                details,
                invoiceCallbacks = object : OrderInfoCallbacks {
                    override fun onProductsToggle() {
                        view?.let { productsToggle.invoke(it) }
                    }

                    override fun onOpenAppSettings() {
                        // Hands the settings and permission flow to PermissionHelper, passing this
                        // fragment.
                        PermissionHelper.checkPermission(this@TakeAndGoOrderHistoryDetailsFragment)
                    }
                },
                productsExpanded,
                barcodeDescription = getBarcodeDescription()
            )
        )
        // Product rows are added only when expanded, and each row gets a listener bound to its own
        // product.
        if (productsExpanded) {
            details?.products?.forEach {
                items.add(
                    TakeAndGoOrderDetailsItem.TakeAndGoOrderProductItem(
                        it,
                        ProductClickListener(
                            it,
                            this,
                            items
                        )
                    )
                )
            }
        }
        items.add(
            TakeAndGoOrderDetailsItem.TakeAndGoOrderPriceContainerItem(
                details
            )
        )

        // Discount rows sit above the expand item, and that item receives the full discount list
        // even when collapsed.
        if (discountsExpanded) {
            discountList.forEach {
                items.add(
                    TakeAndGoOrderDetailsItem.TakeAndGoOrderDiscounts(
                        discount = it
                    )
                )
            }
        }

        items.add(
            TakeAndGoOrderDetailsItem.TakeAndGoOrderExpandDiscounts(
                expanded = discountsExpanded,
                discounts = discountList
            )
        )
        items.add(
            TakeAndGoOrderDetailsItem.TakeAndGoOrderTotalPayment(
                details = details
            )
        )
        items.add(
            TakeAndGoOrderDetailsItem.TakeAndGoOrderShopPurchaseItem(
                shop = details?.shop
            )
        )
        items.add(
            TakeAndGoOrderDetailsItem.TakeAndGoOrderPaymentItem(
                payments = details?.payments
            )
        )

        // Scroll state is saved before the items are replaced and restored in the Runnable passed
        // to setItems, so a rebuild after a toggle can keep the list position.
        recycler_view_details.stopNestedScroll()
        val state = recycler_view_details.layoutManager?.onSaveInstanceState()
        detailsAdapter.setItems(
            items,
            Runnable {
                recycler_view_details.layoutManager?.onRestoreInstanceState(state)
            }
        )
        // The same lazily created adapter is assigned again on every rebuild.
        recycler_view_details.adapter = detailsAdapter
    }

    private fun showLoader() {
        loader.show()
        recycler_view_details.hide()
    }

    private class ProductClickListener(
        private val product: TakeAndGoOrderHistoryProduct,
        private val fragment: TakeAndGoOrderHistoryDetailsFragment,
        private val list: List<TakeAndGoOrderDetailsItem>
    ) : ProductClickCallback {
        override fun onProductClick(product: TakeAndGoOrderHistoryProduct) {
            // Opens the product captured when the item was built, not the clicked argument
            val productId = this.product.id?.toInt()
            // The intent stays null, so nothing starts, when the id is null or the fragment has no
            // context.
            var intent: Intent? = null
            productId?.let { id ->
                fragment.context?.let { context ->
                    intent = ProductActivity.newIntent(context, id)
                }
            }
            intent?.let { fragment.startActivity(it) }
        }
    }

    /**
     * Launches on the main dispatcher in a new scope that is not tied to the fragment lifecycle.
     */
    fun fetchAndOpenInvoice() {
        // The application context stays valid after the fragment is detached.
        val appContext = requireContext().applicationContext
        CoroutineScope(Dispatchers.Main).launch {
            // If no date was passed, today's date is used in the same dd.MM.yyyy form.
            if (dateTime.isEmpty()) {
                val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                dateTime = format.format(Date())
            }
            // Dots become underscores, so dd.MM.yyyy turns into dd_MM_yyyy for the download title.
            val nameFile = dateTime.replace(".", "_")
            // A null URL ends the coroutine without enqueuing anything.
            val invoiceUrl = viewModel.fetchInvoiceUrl(orderId)?.let {
                Uri.parse(
                    it
                )
            } ?: return@launch
            val request = DownloadManager.Request(invoiceUrl).apply {
                setTitle("RalmetraGO_$nameFile")
                setDescription("Ralmetra")
                addRequestHeader(
                    "Authorization",
                    "Bearer %s".format(loginHelper.getToken())
                )
                // The file goes to the app-specific external Downloads directory under the fixed
                // name "download", while the date-based name appears only in the title.
                setDestinationInExternalFilesDir(
                    appContext,
                    Environment.DIRECTORY_DOWNLOADS,
                    "download"
                )
            }
            // Completion is picked up by downloadReceiver only while it is registered, that is
            // between onStart and onStop.
            downloadManagerService?.enqueue(request)
        }

    }

    /**
     * Shows a dialog with a single button that leads to the app's settings page.
     */
    fun showPermissionDialog() {
        AlertDialog.Builder(requireContext(), R.style.DialogTheme)
            .also {
                it.setMessage(R.string.file_rights_permission)
                it.setPositiveButton(R.string.ustawienia) { _, _ ->
                    openAppSettings()
                }
            }
            .create()
            .show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the request code and results to PermissionHelper after the base handling.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // Registration here is paired with unregistration in onStop, so a download that finishes
        // while the fragment is stopped is not opened.
        activity?.registerReceiver(
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    override fun onStop() {
        super.onStop()
        activity?.unregisterReceiver(downloadReceiver)
    }
}
