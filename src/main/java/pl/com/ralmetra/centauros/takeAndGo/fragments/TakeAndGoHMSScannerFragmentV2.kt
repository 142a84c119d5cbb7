/*
 * Shows a Huawei scan-kit camera view and turns the first decoded code into a product search for
 * the selected shop. setupScanner builds a RemoteView with a centered square scan box and places
 * it in the layout. The fragment's lifecycle callbacks are forwarded to that RemoteView. A
 * successful scan pauses scanning and calls viewModel.searchProduct, whose productInfo and
 * productNotFound LiveData are observed to either open the product page or show a not-found
 * snackbar. setupViews also reads the shop number, fills texts from server messages and wires
 * navigation to manual code entry.
 */
package pl.com.ralmetra.centauros.takeAndGo.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6 as BaseFragment
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper as AvailabilityHelper
import pl.com.ralmetra.centauros.basic.helpers.SettingsHelper as ScanHelper
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar
import pl.com.ralmetra.centauros.data.SnowPlowHelper
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessagesHelper
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoMessages
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoSummaryResponse
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.TakeAndGoViewModel2
import javax.inject.Inject

@AndroidEntryPoint
class TakeAndGoHMSScannerFragmentV2 : BaseFragment<TakeAndGoViewModel2>() {


    /**
     * Created in setupScanner and null until then, so every use goes through a safe call.
     */
    private var remoteView: RemoteView? = null
    private var screenWidth = 0
    private var screenHeight = 0

    /**
     * Falls back to 0 when the view model has no selected shop; this is the value sent with every
     * scanned code.
     */
    private var shopNumber = 0

    @Inject
    lateinit var screenTracker: SnowPlowHelper

    @Inject
    lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper

    @Inject
    lateinit var resourceHelper: AvailabilityHelper

    @Inject
    lateinit var productPreferences: ScanHelper

    override val layoutId: Int
        get() = R.layout.fragment_take_and_go_hms_scanner_v2

    override val viewModelClass: Class<TakeAndGoViewModel2>
        get() = TakeAndGoViewModel2::class.java


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScanner(savedInstanceState)
    }


    override fun setupViews() {

        // Must be read here, before any scan result arrives, because the scan callback sends this
        // value through getShopNumber.
        shopNumber = viewModel.selectedShop?.shopNumber?:0
        val summaryResponse: TakeAndGoSummaryResponse? = viewModel.summary.value

        // Leave the scanner when the camera permission is missing
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            closeScanner()
        }


        requireView().findViewById<MaterialButton>(R.id.button_go_product_list).setOnClickListener {
            findNavController().navigateUp()
        }


        applyMessages()

        requireView().findViewById<TextView>(R.id.go_input_code).setOnClickListener {
            findNavController().navigate(R.id.action_takeAndGoHMSScannerFragment_to_takeAndGoInputFragment2)
        }

        observeViewModel()

    }


    private fun observeViewModel() {

        // LiveData redelivers its last value to a new observer, so the value is set back to null
        // right after navigating; otherwise recreating this view would navigate to the product
        // page again.
        viewModel.productInfo.observe(viewLifecycleOwner, Observer { response ->
            response?.let {
                findNavController().navigate(pl.com.ralmetra.centauros.R.id.viewLoading)
                navigateToProductPage()
                viewModel.productInfo.value = null
                viewModel.setSelectedProduct(response)
            }
        })

        // Null and empty strings are ignored, so resetting the value to null in
        // showProductNotFound stops the message from repeating.
        viewModel.productNotFound.observe(viewLifecycleOwner, Observer { response ->
            response?.let {
                it.let {
                    if (it.isNotEmpty()) {
                        showProductNotFound(it)
                    }
                }
            }
        })
    }

    private fun navigateToProductPage() {
        findNavController().navigate(R.id.action_takeAndGoScannerFragment_to_takeAndGoProductInfoFragment)
    }


    private fun setupTorchButton() {
        // Both branches toggle the torch
        requireView().findViewById<ImageView>(R.id.torch).setOnClickListener() {
            if (remoteView != null && remoteView?.lightStatus == true) {
                remoteView?.switchLight()
            } else {
                remoteView?.switchLight()
            }
        }
    }

    private fun getMessageText(message: TakeAndGoMessages): String {
        return message.value
    }


    /**
     * The code argument is not used; the user only sees a fixed not-found snackbar, and the value
     * is then cleared so it is not shown twice.
     */
    private fun showProductNotFound(code: String?) {
        TSnackBarHelper.show(requireView(),
            "Nie udało się odnaleźć szukanego produktu"
        )
        findNavController().navigate(pl.com.ralmetra.centauros.R.id.viewLoading)
        viewModel.productNotFound.value = null
    }

    /**
     * Message ids that getMessageById does not recognise, and types not listed here, are skipped,
     * and a null list changes nothing, so those views keep their layout texts.
     */
    private fun applyMessages() {
        val messagesList = takeAndGoMessagesHelper.getListMessages()

        messagesList?.forEach {
            val messageType =
                TakeAndGoMessageType.getMessageById(it.id) ?: return@forEach
            when (messageType) {
                TakeAndGoMessageType.SNG_SCANNER_ENTER_CODE_HEADER -> {
                    val goInputCode = requireView().findViewById<TextView>(R.id.go_input_code)
                    goInputCode.text = getMessageText(it)
                }
                TakeAndGoMessageType.SNG_SCANNER_PRODUCT_DESCRIPTION -> {
                    val textDescription = requireView().findViewById<TextView>(R.id.txt_description)
                    textDescription.text = getMessageText(it)
                }
                TakeAndGoMessageType.SNG_SCANNER_PRODUCT_HEADER -> {
                    val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
                    toolbar.title = getMessageText(it)
                }
                else -> {}
            }
        }
    }

    private fun closeScanner() {
        activity?.onBackPressed()
        findNavController().navigate(R.id.action_global_homeFragment)
    }

    /**
     * Read by the scan result callback, so it returns whatever setupViews stored, or 0 before
     * that.
     */
    fun getShopNumber(): Int {
        return shopNumber
    }


    /**
     * Runs from onViewCreated and depends on the view already existing, because it looks up the
     * scanScanner container and torch button through the view.
     */
    fun setupScanner(savedInstanceState: Bundle?) {
        val density = resources.displayMetrics.density
        val dm = resources.displayMetrics
        screenWidth = dm.widthPixels
        screenHeight = dm.heightPixels
        val scanFrameSizeDp =
            SCAN_FRAME_SIZE_DP
        // Example: with a density of 3, 240 dp gives 720 px. On a 1080x2340 screen the box is then
        // left 180, right 900, top 810 and bottom 1530.
        val scanFrameSize = (scanFrameSizeDp * density).toInt()
        // Square scan area centered on the screen
        val rect = Rect()
        rect.left = screenWidth / 2 - scanFrameSize / 2
        rect.right = screenWidth / 2 + scanFrameSize / 2
        rect.top = screenHeight / 2 - scanFrameSize / 2
        rect.bottom = screenHeight / 2 + scanFrameSize / 2
        // Releases any earlier RemoteView before replacing it, in case this method runs again for
        // the same fragment.
        remoteView?.onDestroy()
        remoteView = RemoteView.Builder()
            .setContext(activity)
            .setBoundingBox(rect)
            .setFormat(HmsScan.ALL_SCAN_TYPE)
            .build()
        remoteView?.setOnResultCallback(object : OnResultCallback {
            // Only the first result is used. Scanning is paused after a non-blank code so that one
            // read triggers one search. Empty or blank results show a snackbar instead.
            override fun onResult(result: Array<out HmsScan>?) {
                requireView().findViewById<RalmetraProgressBar>(R.id.progress).show()
                if (result != null && result.isNotEmpty() && result[0] != null && !TextUtils.isEmpty(
                        result[0].originalValue
                    )
                ) {
                    remoteView?.pauseContinuouslyScan()
                    val codeType: String = result[0].originalValue
                    viewModel.searchProduct(codeType, getShopNumber())


                } else {
                    TSnackBarHelper.show(requireView(), R.string.empty_scan)
                    findNavController().navigate(pl.com.ralmetra.centauros.R.id.viewLoading)
                }
                // Hidden before onResult returns, so the progress bar is visible only while this
                // callback runs.
                requireView().findViewById<RalmetraProgressBar>(R.id.progress).hide()
            }
        })

        // Receives the saved state so the scan view can restore itself, and must come before the
        // view is added and the lifecycle calls below.
        remoteView?.onCreate(savedInstanceState)

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        val frameLayout: FrameLayout? =
            view?.findViewById<FrameLayout>(R.id.scanScanner)

        frameLayout?.addView(remoteView, layoutParams)

        setupTorchButton()
    }


    /**
     * Each lifecycle override below forwards to the matching RemoteView call, so the camera
     * starts, pauses and is released together with the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The permission is checked again on every resume, since it can be revoked while the app
        // is in the background; the camera is not resumed without it.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            closeScanner()
            return
        }
        remoteView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    companion object {
        private const val SCAN_FRAME_SIZE_DP = 240
    }
}
