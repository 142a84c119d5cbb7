/*
 * Shows the details of one order as a list of row models and runs the actions offered on it. It
 * observes the order response and messages from a view model shared with the host activity. Each
 * new response is turned into rows by prepareList, submitted to the adapter, and used to show or
 * hide the bottom buttons. Row clicks come back through the adapter's listener to copy text,
 * toggle the product list, open a product or map, or download an invoice. Invoice downloads go to
 * the system DownloadManager, their ids kept in a set that the completion receiver checks before
 * opening a file.
 */
package pl.com.ralmetra.centauros.orderHistory.details.fragment

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.databinding.FragmentOrderHistoryDetailsBinding
import pl.com.ralmetra.centauros.orderHistory.details.adapter.OrderHistoryAdapter
import pl.com.ralmetra.centauros.orderHistory.details.dialogs.ConfirmDialog
import pl.com.ralmetra.centauros.orderHistory.details.interfaces.OrderHistoryListener
import pl.com.ralmetra.centauros.orderHistory.details.model.MessageInfo
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryModels
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryResponse
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryType
import pl.com.ralmetra.centauros.orderHistory.details.model.StoreLocation
import pl.com.ralmetra.centauros.orderHistory.details.viewModel.OrderHistoryViewModel
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.activity.PaymentHistoryActivity
import pl.com.ralmetra.centauros.productV2.ProductActivity
import timber.log.Timber

/**
 * The fragment extends the generated Hilt_OrderHistoryFragment, and initUi, overridden below,
 * comes from that base's hierarchy.
 */
@AndroidEntryPoint
class OrderHistoryFragment : Hilt_OrderHistoryFragment() {
    /**
     * Set in onCreateView, so it must not be touched before the view is created.
     */
    lateinit var binding: FragmentOrderHistoryDetailsBinding
    /**
     * Scoped to the activity, so the same view model instance and its data are shared with
     * anything else in that activity that requests it.
     */
    private val viewModel: OrderHistoryViewModel by lazy {
        ViewModelProvider(requireActivity())[OrderHistoryViewModel::class.java]
    }
    /**
     * Each row action the adapter reports is routed to a method of this fragment; the list itself
     * is rebuilt only in prepareList.
     */
    private val adapter: OrderHistoryAdapter by lazy {
        OrderHistoryAdapter(object : OrderHistoryListener {
            override fun onClickCopy(text: String) {
                copyTextToClipboard(text)
            }

            override fun onClickExpandedProductList() {
                isExpandedProducts = !isExpandedProducts
                refreshList()
            }

            override fun onClickDownloadInvoice(orderId: Int, orderDate: String) {
                downloadInvoice(orderId, orderDate)
            }

            override fun onClickProduct(id: Int) {
                startActivity(
                    ProductActivity.prepareIntent(
                        requireContext(),
                        id,
                    )
                )
            }

            override fun onClickOpenMap(location: StoreLocation) {
                openMapWithLocation(location)
            }
        })
    }
    /**
     * Toggled by the product-list row and read by prepareList; it lives only in this field, so a
     * recreated fragment starts collapsed again.
     */
    var isExpandedProducts = false
    private val downLoadManager by lazy { activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager? }
    /**
     * Holds ids returned by enqueue in openInvoiceRalmetraGo; both that coroutine (Main
     * dispatcher) and the receiver touch it on the main thread.
     */
    private val pendingDownloadIds = mutableSetOf<Long>()

    // Opens a file downloaded from this screen once the download manager reports completion.
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                // A missing extra yields -1, which is then simply looked up in the set like any
                // other id.
                val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) ?: -1
                // remove both tests and consumes the id, so a completion broadcast for a download
                // not started here, or a repeated one, is ignored.
                if (!pendingDownloadIds.remove(downloadId)) {
                    return
                }
                val uri = downLoadManager?.getUriForDownloadedFile(downloadId)
                try {
                    val viewIntent = Intent(Intent.ACTION_VIEW, uri)
                    // The viewer app gets read access to the download's content URI through this
                    // flag.
                    viewIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    context?.startActivity(viewIntent)
                } catch (e: Exception) {
                    Timber.w(e)
                }
            } catch (e: Exception) {
                Timber.w(e)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with the fragment's own inflater and not attached to container; the returned
        // root is attached by the fragment machinery.
        binding = FragmentOrderHistoryDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from the payment screen, a product or app settings
        // shows fresh order state.
        viewModel.loadData()
    }

    override fun initUi() {
        binding.recyclerView.adapter = adapter
        binding.confirmButton.setOnClickListener { onClickConfirmOrder() }
        binding.cancelOrderButton.setOnClickListener { onClickCancelOrder() }
        binding.payOrderButton.setOnClickListener { onClickPayOrder() }
        binding.buyAgainButton.setOnClickListener { onClickBuyAgain() }

        // The fragment itself, not its view lifecycle, is the observer's owner; a null response is
        // treated as "no order" and leaves the screen.
        viewModel.data.observe(this) {
            if (it == null) {
                activity?.onBackPressed()
            } else {
                prepareList(it)
            }
        }
        viewModel.showMessage.observe(this){
            showToast(it)
        }
    }

    private fun showToast(it: MessageInfo) {
        // A message without text falls back to the generic network error string.
        val msg = it.msg?: getString(R.string.network_error)
        if (it.isPositive) {
            TSnackBarHelper.showPositive(requireView(), msg)
        } else {
            TSnackBarHelper.showNegative(requireView(), msg)
        }
    }

    internal fun refreshList() {
        // Rebuilds from the last loaded response; does nothing if no data has arrived yet.
        viewModel.data.value?.let { prepareList(it) }
    }

    /**
     * Row order is fixed: header, optional pickup code, optional statuses, products, payment
     * summary, then optional delivery, store, user, invoice and payment address rows, then
     * payments. With only the required fields and a logged-out user the list has 4 rows: header,
     * products, payment summary, payments.
     */
    private fun prepareList(data: OrderHistoryResponse) {
        val list = mutableListOf<OrderHistoryModels>()

        list.add(OrderHistoryModels.HeaderModel(data, viewModel.orderType))

        data.deliveryAddress?.storeAddress?.let {
            // The pickup-code row appears only for a delivery with a store address that carries
            // additionalPickupInformation.
            if (it.additionalPickupInformation != null) {
                list.add(OrderHistoryModels.ClickAndCollectPickupCodeModel(it))
            }
        }

        data.statuses?.let { statuses ->
            list.add(
                OrderHistoryModels.StatusesModel(statuses, viewModel.getTrackingShipmentUrl(), viewModel.orderType)
            )
        }
        list.add(OrderHistoryModels.ProductListModel(data.productsSummary, isExpandedProducts))
        list.add(OrderHistoryModels.PaymentSummaryModel(data.paymentSummary))
        // The view model may return no model for this address, in which case no delivery row is
        // added.
        data.deliveryAddress?.let { viewModel.getDeliveryModel(it)?.let { list.add(it) } }

        data.storeAddress?.let { list.add(OrderHistoryModels.DeliveryShopModel(it, viewModel.orderType)) }

        // User details are listed only for a logged-in session, even if the response contains
        // them.
        if (viewModel.loginHelper.isLoged) {
            data.userDetails?.let { list.add(viewModel.getUserInfo(it)) }
        }
        data.invoiceDetails?.let { list.add(viewModel.getInvoiceInfo(it)) }
        data.paymentSummary.paymentAddress?.let { list.add(viewModel.getPaymentAddressInfo(it)) }
        list.add(OrderHistoryModels.PaymentsModel(data.paymentSummary.payments, viewModel.orderType))
        // The callback forces a full rebind after the diff has been applied, so every row is
        // redrawn even where the diff found no change.
        adapter.submitList(list) { adapter.notifyDataSetChanged() }
        refreshBottomView(data)
    }


    /**
     * Each button follows its order flag; a null orderDetails hides cancel, confirm and pay, while
     * buy again still shows for OFFLINE orders.
     */
    private fun refreshBottomView(data: OrderHistoryResponse) {
        binding.apply {

            if (data.orderDetails?.canUserCancelOrder == true) {
                cancelOrderButton.show()
            } else {
                cancelOrderButton.hide()
            }

            if (data.orderDetails?.canUserConfirmOrder == true) {
                confirmButton.show()
            } else {
                confirmButton.hide()
            }

            if (data.orderDetails?.canUserPayOrder == true) {
                payOrderButton.show()
            } else {
                payOrderButton.hide()
            }

            if (data.orderDetails?.canUserBuyAgain == true || viewModel.orderType == OrderHistoryType.OFFLINE) {
                buyAgainButton.show()
            } else {
                buyAgainButton.hide()
            }
        }
    }

    internal fun copyTextToClipboard(text: String) {
        val clipboard: ClipboardManager =
            (ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java))!!
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
        // The snackbar text is fixed and does not depend on what text was copied.
        TSnackBarHelper.showPositive(binding.root, "Skopiowano numer zamówienia")
    }

    internal fun downloadInvoice(orderId: Int, orderDate: String) {
        // From API 33 the invoice is downloaded straight away; older versions first request the
        // storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            openInvoiceRalmetraGo(orderId, orderDate)
        } else {
            fetchAndOpenInvoice(orderId, orderDate)
        }
    }

    private fun openInvoiceRalmetraGo(
        orderId: Int,
        orderDate: String,
    ) {
        // This scope is not tied to the fragment's lifecycle, so the work continues after the
        // screen is left. The application context stays valid after the fragment is detached.
        val appContext = requireContext().applicationContext
        CoroutineScope(Dispatchers.Main).launch {
            val formattedDate = orderDate.getFormatDate()

            // Runs inside the coroutine, so the URL is fetched before the request is built and
            // queued.
            val invoiceUrl = viewModel.fetchInvoiceUrl(orderId)
            val invoiceUri = Uri.parse(invoiceUrl)

            val request = DownloadManager.Request(invoiceUri)
            request.setTitle("RalmetraGO_$formattedDate")
            request.setDescription("Ralmetra")
            // The download is authorised with the current v5 auth token as a bearer header.
            val bearerToken = String.format("Bearer %s", viewModel.loginHelper.authTokenV5)
            request.addRequestHeader("Authorization", bearerToken)
            // Every invoice is saved under the same name in the app's external Downloads
            // directory.
            request.setDestinationInExternalFilesDir(
                appContext,
                Environment.DIRECTORY_DOWNLOADS,
                "download"
            )
            // The id is remembered so the completion receiver opens only this download; if the
            // manager is unavailable nothing is queued.
            downLoadManager?.enqueue(request)?.let { pendingDownloadIds.add(it) }
        }
    }

    // Converts an ISO-like timestamp into a file-name friendly form; keeps the input if parsing yields nothing.
    private fun String.getFormatDate(): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd_MM_yyyy_HH_mm", Locale.getDefault())
        // parse(String) reads from the start and ignores trailing text such as fractional seconds
        // or a zone; a ParseException becomes null through runCatching, and the raw string is then
        // used.
        val parseData = runCatching { inputFormat.parse(this) }.getOrNull()
        return parseData?.let { date -> outputFormat.format(date) } ?: this
    }

    private fun fetchAndOpenInvoice(
        orderId: Int,
        orderDate: String,
    ) {
        // Both storage permissions must be granted before the shared download path runs; on
        // refusal a dialog offers the settings page.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .request { allGranted, _, _ ->
                if (allGranted) {
                    openInvoiceRalmetraGo(orderId, orderDate)
                } else {
                    AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle)
                        .setMessage(R.string.permission_denied_never_asked)
                        .setPositiveButton(R.string.permission_denied_never_asked_settings) { _, _ ->
                            openApplicationSettings()
                        }
                        .create().show()
                }
            }

    }
    /**
     * Opens this app's details page in system settings, where the user can grant permissions
     * previously denied for good.
     */
    private fun openApplicationSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", context?.packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Registering here and unregistering in onStop means a download that completes while the
     * fragment is stopped is not opened, and its id stays in the set.
     */
    override fun onStart() {
        super.onStart()
        activity?.registerReceiver(
            broadcastReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            Context.RECEIVER_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()
        activity?.unregisterReceiver(broadcastReceiver)
    }

    internal fun openMapWithLocation(loc: StoreLocation) {
        // For the HMS provider a custom-scheme intent is used, otherwise one pinned to the Google
        // Maps package; either becomes null when no activity resolves it, and the web search URL
        // is then used.
        val intent = when (viewModel.availabilityHelper.getProvider()) {
            ProvidersAvailabilityHelper.Provider.HMS -> {
                Uri.parse("mapapp://navigation?daddr=${loc.latitude},${loc.longitude}")
                    .let { gmmIntentUri ->
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        val currentContext = context
                        currentContext?.packageManager?.resolveActivity(mapIntent, 0)?.let {
                            mapIntent
                        }
                    }
            }

            else -> {
                Uri.parse("http://maps.google.com/maps?q=loc:${loc.latitude},${loc.longitude}")
                    .let { gmmIntentUri ->
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        mapIntent.setPackage("com.google.android.apps.maps")
                        val currentContext = context
                        currentContext?.packageManager?.resolveActivity(mapIntent, 0)?.let {
                            mapIntent
                        }
                    }
            }
        } ?: Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://www.google.com/maps/search/?api=1&query=${loc.latitude},${loc.longitude}")
        )
        // Even the web fallback may have no handler, so a launch failure is only logged.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    /**
     * The order is confirmed only through the dialog's positive button; the outcome reaches the
     * screen through the view model's observed data and messages.
     */
    private fun onClickConfirmOrder() {
        ConfirmDialog()
            .setPositiveListener { _, _ -> viewModel.confirmOrder() }
            .setMessage(getString(R.string.order_detail_confirm_order_question))
            .show(childFragmentManager, "DIALOG")
    }

    private fun onClickCancelOrder() {
        ConfirmDialog()
            .setPositiveListener { _, _ -> viewModel.cancelOrder() }
            .setMessage(getString(R.string.order_detail_cancel_order_question))
            .show(childFragmentManager, "DIALOG")
    }

    private fun onClickPayOrder() {
        // Does nothing until data is loaded; the payment screen is picked by order type:
        // RALMETRA_GO uses the rgo activity, GIFT_CARD the ekp one, any other type the basic one.
        viewModel.data.value?.let { data ->
            var intent: Intent? = null
            when (viewModel.orderType) {
                OrderHistoryType.RALMETRA_GO -> intent =
                    PaymentHistoryActivity.prepareIntent(
                        requireContext(),
                        data
                    )

                OrderHistoryType.GIFT_CARD -> intent =
                    pl.com.ralmetra.centauros.orderHistory.payment.ekp.activity.PaymentHistoryActivity.prepareIntent(
                        requireContext(),
                        data
                    )

                else -> intent =
                    pl.com.ralmetra.centauros.orderHistory.payment.basic.activity.PaymentHistoryActivity.prepareIntent(
                        requireContext(),
                        data
                    )
            }
            startActivity(intent!!)
        }
    }

    private fun onClickBuyAgain() {
        // The view model handles the whole action, and no result is handled here.
        viewModel.buyAgain()
    }
}
