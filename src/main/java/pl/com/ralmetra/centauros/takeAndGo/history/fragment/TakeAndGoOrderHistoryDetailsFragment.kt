/*
 * Shows the details of one take-and-go order. initUi reads the order id and date from the
 * arguments, asks the activity-shared view model to load the order, and observes its state to
 * switch between a loader, an error snackbar and a list. A loaded order becomes an ordered list of
 * item types for the adapter, and the scroll position is kept when the list is resubmitted. Item
 * callbacks open product screens, flip price visibility through a view-model refresh, or start the
 * invoice download. The download goes through DownloadManager with a bearer token, and a receiver
 * registered between onStart and onStop opens the finished file, matched by the stored download
 * id.
 */
package pl.com.ralmetra.centauros.takeAndGo.history.fragment

import pl.com.ralmetra.centauros.takeAndGo.history.adapter.TakeAndGoOrderDetailsAdapter
import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.TakeAndGoOrderHistoryDetailsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.takeAndGo.history.model.OrderInfoListener
import pl.com.ralmetra.centauros.basic.utils.Logger as AppLogger
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoDiscount
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.history.activity.TakeAndGoOrderHistoryChangePaymentActivity
import pl.com.ralmetra.centauros.takeAndGo.history.model.TakeAndGoOrderDetailsItem
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderHistoryDetails
import pl.com.ralmetra.centauros.takeAndGo.history.model.ProductListListener as ProductListener
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.takeAndGo.history.viewmodel.TakeAndGoOrderHistoryViewModel as OrderHistoryDetailsViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class TakeAndGoOrderHistoryDetailsFragment : Hilt_TakeAndGoOrderHistoryDetailsFragment() {

    /**
     * Scoped to the hosting activity, so other fragments of that activity share this instance and
     * its loaded state. Being lazy, it is first created when initUi touches it.
     */
    private val viewModel: OrderHistoryDetailsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(OrderHistoryDetailsViewModel::class.java)
    }
    /**
     * Stays 0 and empty when no arguments are present; openFile replaces an empty date with
     * today's date.
     */
    private var orderId = 0
    private var orderDate = ""
    private var _binding: TakeAndGoOrderHistoryDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any use outside that window throws from
     * the non-null assertion.
     */
    private val binding get() = _binding!!
    /**
     * Forced to false in initUi and flipped by toggleClickListener. Its current value is copied
     * into the info and product items each time showDetails builds the list.
     */
    private var showPrices = true
    private val adapter by lazy { TakeAndGoOrderDetailsAdapter() }

    /**
     * Looked up once, on first use, from the hosting activity. Lazy keeps that first result,
     * including null, and a null manager means enqueue is skipped.
     */
    private val downloadManager by lazy {
        activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
    }

    /**
     * -1 means nothing is pending. openFile sets it when a download is queued, and the receiver
     * resets it after a match, so a repeated completion for the same id is ignored.
     */
    private var enqueuedDownloadId = -1L

    /**
     * Receives the PermissionX result. granted is true only when every requested permission was
     * given. On denial, a dialog with a single button leads to the app's settings page, where the
     * user can grant the permission by hand.
     */
    private fun onPermissionResult(granted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (granted) {
            openFile()
        } else {
            val builder = AlertDialog.Builder(
                requireContext(),
                R.style.RoundedCornersAlertDialog
            )
            builder.setMessage(R.string.lbl_history_details_permission_denied)
                .setPositiveButton(R.string.lbl_settings) { dialog: DialogInterface?, which: Int -> onSettingsDialogOk(dialog, which) }
            builder.create().show()
        }
    }

    private fun onSettingsDialogOk(dialog: DialogInterface?, which: Int) {
        openAppSettings()
    }

    /**
     * Each emission redraws the screen: Loading hides the list, Error hides both loader and list
     * and shows a snackbar, and success rebuilds the list.
     */
    private fun observeViewModel() {
        viewModel.getOrderDetailsLiveData().observe(this) { state ->
            when (state) {
                OrderHistoryDetailsViewModel.OrderDetailsState.Error -> {
                    showErrorMessage()
                }
                OrderHistoryDetailsViewModel.OrderDetailsState.Loading -> showLoading()
                is OrderHistoryDetailsViewModel.OrderDetailsState.SuccessOrderDetails -> showDetails(state.takeAndGoOrderDetails)
            }
        }
    }

    /**
     * The layout manager state is saved before submitting and restored in the commit callback. A
     * refresh, such as a price toggle, therefore keeps the reader's position instead of jumping to
     * the top.
     */
    private fun submitItems(items: List<TakeAndGoOrderDetailsItem>) {
        // Stops any nested scroll still in progress, so the saved state does not capture a
        // position that is still moving.
        binding.recyclerViewDetails.stopNestedScroll()
        val currentLayoutManager = binding.recyclerViewDetails.layoutManager
        val recyclerViewState: Parcelable? = currentLayoutManager?.onSaveInstanceState()

        adapter.submitList(items) {
            restoreScrollState(recyclerViewState)
        }
        binding.recyclerViewDetails.adapter = adapter
    }

    private fun restoreScrollState(recyclerViewState: Parcelable?) {
        binding.recyclerViewDetails.layoutManager?.onRestoreInstanceState(recyclerViewState)
    }

    /**
     * Opens the system details screen for this app's package.
     */
    private fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", context?.packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun showContent() {
        val progressIndicator: RalmetraProgressBar = binding.loader
        progressIndicator.hide()
        binding.recyclerViewDetails.show()
    }

    private fun showErrorMessage() {
        val progressIndicator: RalmetraProgressBar = binding.loader
        progressIndicator.hide()
        binding.recyclerViewDetails.hide()
        TSnackBarHelper.show(requireView(), "Spróbuj ponownie później")
    }

    /**
     * Builds the rows in a fixed order: the info item first, then products if present, then price
     * container, total, shop and payments. The last four are added even when details is null and
     * receive null data.
     */
    private fun showDetails(details: TakeAndGoOrderHistoryDetails?) {
        showContent()
        val list = ArrayList<TakeAndGoOrderDetailsItem>().apply {
            add(
                TakeAndGoOrderDetailsItem.TakeAndGoOrderInfoItem(details, object : OrderInfoListener {
                    override fun onRepeatOrder() {
                        viewModel.cancelOrder(orderId)
                    }

                    override fun onDownloadClick() {
                        // From API 33 (TIRAMISU) the download starts without asking for the
                        // storage permissions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            openFile()
                        } else {
                            requestStoragePermission()
                        }
                    }
                }, showPrices, findBarcodeDescription()
                )
            )


            // For a cash order with no products, only the info item is submitted. Because apply is
            // inline, return leaves showDetails itself, so the pay button visibility is not
            // updated on this path.
            if (details != null && details.isCashPayment) {
                val products = details.products
                if (products.isNullOrEmpty()) {
                    submitItems(this)
                    return
                }
            }

            val tempDiscounts = details?.discounts?.toMutableList() ?: mutableListOf()

            details?.additionalDiscount?.let {
                tempDiscounts.add(TakeAndGoDiscount(0, it.name, it.value, false))
            }

            details?.products?.let {
                add(
                    TakeAndGoOrderDetailsItem.TakeAndGoOrderProductList(it, showPrices,
                        object : ProductListener {
                            override fun onProductClick(productId: Int) {
                                context?.let { ctx ->
                                    startActivity(ProductActivity.prepareIntent(ctx, productId))
                                }
                            }

                            override fun onPricesToggle(shouldShow: Boolean) {
                                // Flips the price flag only while the fragment still has a view.
                                view?.let { toggleClickListener.invoke(it) }
                            }
                        })
                )
            }

            add(TakeAndGoOrderDetailsItem.TakeAndGoOrderPriceContainerItem(details))
            add(TakeAndGoOrderDetailsItem.TakeAndGoOrderTotalPayment(details))
            add(TakeAndGoOrderDetailsItem.TakeAndGoOrderShopPurchaseItem(details?.shop))
            add(TakeAndGoOrderDetailsItem.TakeAndGoOrderPaymentItem(details?.payments))

            // The pay bar appears only when details exist and isPayEnabled is true. Its button
            // passes orderId and finalPrice to the change-payment screen.
            if (details != null && details.isPayEnabled) {
                binding.containerButtonPay.show()
                binding.shadow.show()
                binding.btnPay.setOnClickListener {
                    openChangePayment(details, it)
                }
            } else {
                binding.containerButtonPay.hide()
                binding.shadow.hide()
            }

            submitItems(this)
        }

    }


    /**
     * Returns the value of the message whose id matches the barcode-description type. It is null
     * when the message list is null or has no match.
     */
    private fun findBarcodeDescription(): String? {
        return takeAndGoMessagesHelper.listMessages?.find {
            it.id == TakeAndGoMessageType.SNG_HISTORY_DETAILS_BARCODE_DESCRIPTION.type
        }?.value
    }

    private fun openChangePayment(details: TakeAndGoOrderHistoryDetails, it: View?) {
        val intent = TakeAndGoOrderHistoryChangePaymentActivity.createIntent(requireContext(), orderId, details.finalPrice)
        startActivity(intent)
    }

    private fun showLoading() {
        val progressIndicator: RalmetraProgressBar = binding.loader
        progressIndicator.show()
        binding.recyclerViewDetails.hide()
    }

    /**
     * showPrices is reset to false on every call. LiveData hands its latest value to a new
     * observer, so starting the load before observing does not lose the final state.
     */
    override fun initUi() {
        showPrices = false

        arguments?.let {
            orderId = it.getInt(ORDER_ID)
        }

        arguments?.let {
            // newInstance always stores a date under this key, and the cast requires it to be
            // non-null.
            orderDate = it.getString(ORDER_DATE_STRING_ID) as String
        }

        viewModel.loadOrderDetails(orderId)
        observeViewModel()
    }

    /**
     * Flips the flag, then asks the view model to refresh. The new value takes effect the next
     * time showDetails rebuilds the items.
     */
    private val toggleClickListener: (View) -> Unit = {
        if (showPrices) {
            showPrices = false
            viewModel.refresh()
        } else {
            showPrices = true
            viewModel.refresh()
        }
    }

    /**
     * Asks for both storage permissions and passes the combined result to onPermissionResult.
     */
    fun requestStoragePermission() {
        PermissionX
            .init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).request { granted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                onPermissionResult(
                    granted,
                    grantedList,
                    deniedList
                )
            }
    }

    // Queues the order document in DownloadManager; broadcastReceiver opens it once the download completes.
    fun openFile() {
        // The application context stays valid after the fragment is detached.
        val appContext = requireContext().applicationContext
        // Runs on the main thread. An empty invoice URL ends the coroutine without queuing
        // anything.
        CoroutineScope(Dispatchers.Main).launch {
            if (orderDate.isEmpty()) {
                val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                orderDate = dateFormat.format(Date())
            }

            // A date in the dd.MM.yyyy form becomes dd_MM_yyyy for the download title.
            val orderDateUnderscore = orderDate.replace(".", "_")

            val url = viewModel.fetchInvoiceUrl(orderId)
            if (url.isEmpty()) return@launch
            val fileUri = url.toUri()

            // The login token is sent as a bearer Authorization header. The file is written as
            // "download" under the app's external Downloads directory.
            val request = DownloadManager.Request(fileUri)
                .setTitle("ExampleShopGO_$orderDateUnderscore")
                .setDescription("ExampleShop")
                .addRequestHeader(
                    "Authorization",
                    String.format(
                        "Bearer %s",
                        viewModel.loginHelper.authTokenV5
                    )
                )
                .setDestinationInExternalFilesDir(
                    appContext,
                    Environment.DIRECTORY_DOWNLOADS,
                    "download"
                )

            // If there is no DownloadManager, -1 is stored, so the receiver ignores every
            // completion.
            enqueuedDownloadId = downloadManager?.enqueue(request) ?: -1L
        }
    }

    override fun onStart() {
        super.onStart()
        // The receiver is active only while the fragment is started. A download that finishes
        // while the fragment is stopped is not opened, and its id stays stored.
        activity?.registerReceiver(
            broadcastReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            Context.RECEIVER_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so each start and stop registers and unregisters
        // the receiver once.
        activity?.unregisterReceiver(broadcastReceiver)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only forwards to super. PermissionX delivers its result through the request callback
        // instead.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TakeAndGoOrderHistoryDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not retained. Later binding use throws
        // until onCreateView runs again.
        _binding = null
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing extra or intent yields -1, which is rejected together with ids from other
            // downloads.
            val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) ?: -1L
            if (downloadId == -1L || downloadId != enqueuedDownloadId) {
                return
            }
            // Cleared before opening, so a duplicate broadcast for this id returns early.
            enqueuedDownloadId = -1L
            try {
                // The outer catch logs failures from looking up the downloaded file. The inner one
                // logs failures to start a viewer, such as when no app can handle the file.
                val downloadedFileUri = downloadManager?.getUriForDownloadedFile(downloadId)
                try {
                    val viewIntent = Intent(Intent.ACTION_VIEW, downloadedFileUri).apply {
                        // Lets the viewing app read the content URI returned by DownloadManager.
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }
                    context?.startActivity(viewIntent)
                } catch (e: Exception) {
                    AppLogger.log(e)
                }
            }catch (e: Exception) {
                AppLogger.log(e)
            }
        }
    }

    companion object {

        private const val ORDER_ID = "orderId"
        private const val ORDER_DATE_STRING_ID = "orderDate"

        /**
         * Stores the id and date under the keys that initUi reads back.
         */
        fun newInstance(orderId: Int, orderDate: String): TakeAndGoOrderHistoryDetailsFragment {
            val fragment = TakeAndGoOrderHistoryDetailsFragment()
            val args = Bundle()
            args.putInt(ORDER_ID, orderId)
            args.putString(ORDER_DATE_STRING_ID, orderDate)
            fragment.arguments = args
            return fragment
        }

    }

}
