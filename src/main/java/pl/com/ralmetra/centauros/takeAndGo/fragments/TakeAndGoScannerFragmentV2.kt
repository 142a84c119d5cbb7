/*
 * Runs the camera barcode scanner of the take-and-go flow and turns one scan into a product lookup
 * for the current shop. setupViews and onResume first check the camera permission and, when it is
 * missing, swap this screen for the permission-denied screen. A numeric scan is logged to
 * analytics and passed to the view model's searchProduct. The productInfo and searchError live
 * data then drive navigation to the product result or a not-found message. Because decodeSingle
 * stops after one result, a rejected or failed scan reloads this fragment through the navigation
 * controller so scanning can start again.
 */
package pl.com.ralmetra.centauros.takeAndGo.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_take_and_go_scanner.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6 as BaseFragment
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsTracker
import pl.com.ralmetra.centauros.basic.analytics.ScanAnalyticsEvent
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper as AvailabilityHelper
import pl.com.ralmetra.centauros.basic.helpers.SettingsHelper as ScanHelper
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.data.SnowPlowHelper
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessagesHelper
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoMessages
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.TakeAndGoViewModel2

@AndroidEntryPoint
class TakeAndGoScannerFragmentV2 : BaseFragment<TakeAndGoViewModel2>() {

    /**
     * Mirrors the torch state. The torch button flips it, and the scanner's torch listener
     * corrects it when the torch changes by other means.
     */
    private var torchOn = false

    @Inject
    lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper

    @Inject
    lateinit var scanHelper: ScanHelper

    @Inject
    lateinit var storeRepository: SnowPlowHelper

    @Inject
    lateinit var availabilityHelper: AvailabilityHelper

    @Inject
    lateinit var firebaseAnalytics: AnalyticsTracker
    /**
     * Shop number sent with each product search. It is set in setupViews and stays 0 when the view
     * model has no shop information.
     */
    var shopNumber: Int = 0
        private set

    override val layoutId = R.layout.fragment_take_and_go_scanner
    override val viewModelClass = TakeAndGoViewModel2::class.java

    private fun navigateToCameraPermission() {
        // Stops a second denied screen from being stacked when both setupViews and onResume find
        // the permission missing.
        if (findNavController().currentDestination?.id == R.id.takeAndGoScannerDeniedFragment) return
        findNavController().popBackStack()
        findNavController().navigate(R.id.takeAndGoScannerDeniedFragment)
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera while the fragment is not in the foreground. onResume restarts it only
        // when the permission is still granted.
        scanScanner.pause()
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), CAMERA) != PackageManager.PERMISSION_GRANTED) {
            navigateToCameraPermission()
            return
        }
        progress.visibility = View.GONE
        scanScanner.resume()
    }

    private fun navigateToProductResult() {
        findNavController().navigate(R.id.takeAndGoProductResultFragment)
    }

    private fun startBarcodeScanning() {
        val callback = object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                // Pausing first keeps the camera from reading further codes while the lookup runs.
                // The progress stays visible until an observer navigates away.
                scanScanner.pause()
                progress.visibility = View.VISIBLE
                // Only numeric codes are looked up as products
                if (Pattern.compile("^[0-9]+$").matcher(result.text).matches()) {
                    firebaseAnalytics.logEvent(ScanAnalyticsEvent(result.text))
                    viewModel.searchProduct(result.text, shopNumber)
                } else {
                    TSnackBarHelper.show(requireView(), R.string.sng_snackbar_casting_fail)
                    findNavController().popBackStack()
                    findNavController().navigate(R.id.takeAndGoScannerFragment)
                }
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
        }

        progress.visibility = View.GONE
        // decodeSingle delivers one result and then stops, so a new scan needs a new call, which
        // happens when this fragment is set up again.
        scanScanner.decodeSingle(callback)
    }

    private fun getMessageText(message: TakeAndGoMessages) = message.value

    private fun setupTorch() {
        torch.setOnClickListener {
            torchOn = !torchOn
            if (torchOn) {
                scanScanner.setTorchOn()
            } else {
                scanScanner.setTorchOff()
            }
        }
        // Keeps torchOn in step with the real torch, so the next click of the torch button flips
        // from the actual state.
        scanScanner.setTorchListener(object : DecoratedBarcodeView.TorchListener {
            override fun onTorchOn() {
                torchOn = true
            }

            override fun onTorchOff() {
                torchOn = false
            }
        })
    }

    /**
     * The passed error text is not shown; the snackbar uses a fixed message. Writing null to
     * searchError stops the rebuilt fragment's observer from showing the message again.
     */
    private fun showProductNotFound(string: String) {
        TSnackBarHelper.show(requireView(), "Nie udało się odnaleźć szukanego produktu")
        findNavController().popBackStack()
        findNavController().navigate(R.id.takeAndGoScannerFragment)
        viewModel.searchError().value = null
    }

    private fun observeViewModel() {
        // A non-null product first navigates to this scanner and then on to the product result.
        // productInfo is cleared so re-observing does not repeat the navigation, and only then is
        // the product handed to selectProduct.
        viewModel.productInfo().observe(
            viewLifecycleOwner,
            Observer {
                if (it != null) {
                    findNavController().navigate(R.id.takeAndGoScannerFragment)
                    navigateToProductResult()
                    viewModel.productInfo().value = null
                    viewModel.selectProduct(it)
                }
            }
        )
        viewModel.searchError().observe(
            viewLifecycleOwner,
            Observer {
                // Null or empty errors are ignored, including the null that showProductNotFound
                // writes back.
                if (!it.isNullOrEmpty()) {
                    showProductNotFound(it)
                }
            }
        )
    }

    private fun bindMessages() {
        takeAndGoMessagesHelper.listMessages?.forEach { message ->
            when (TakeAndGoMessageType.Companion.getMessageById(message.id)) {
                TakeAndGoMessageType.SNG_SCANNER_PRODUCT_HEADER -> {
                    toolbar.title = getMessageText(message)
                }
                TakeAndGoMessageType.SNG_SCANNER_PRODUCT_DESCRIPTION -> {
                    txt_description.text = getMessageText(message)
                }
                TakeAndGoMessageType.SNG_SCANNER_ENTER_CODE_HEADER -> {
                    go_input_code.text = getMessageText(message)
                }
                else -> {}
            }
        }
    }

    override fun setupViews() {
        shopNumber = viewModel.shopInformation()?.shopNumber ?: 0
        val summary = viewModel.summaryResponse().value
        // Without the permission nothing else is set up on this instance: no texts, scanning,
        // listeners or observers.
        if (ContextCompat.checkSelfPermission(requireContext(), CAMERA) != PackageManager.PERMISSION_GRANTED) {
            navigateToCameraPermission()
            return
        }
        bindMessages()
        startBarcodeScanning()

        button_go_product_list.setOnClickListener {
            // Returns to the previous screen, the product list.
            findNavController().popBackStack()
        }

        setupTorch()

        go_input_code.setOnClickListener {
            findNavController().navigate(R.id.takeAndGoProductFragment)
        }

        // Registered last and tied to viewLifecycleOwner, so the observers stop when the view is
        // destroyed.
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val CAMERA = Manifest.permission.CAMERA
    }
}
