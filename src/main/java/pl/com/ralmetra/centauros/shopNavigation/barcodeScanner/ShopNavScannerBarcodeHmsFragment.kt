/*
 * Shows a barcode scanner built on the HMS Scan Kit RemoteView, limited to EAN-13, EAN-8 and Code
 * 128, and forwards each non-empty result to the host activity through ScannerActionListener.
 * prepareScannerView builds the RemoteView once and sizes a centred scan frame from the screen
 * metrics. It adds the camera view and a mask with a matching hole to the container and wires the
 * torch button. After a result, continuous scanning stays paused until the host calls
 * resumeScanner. Each fragment lifecycle callback is passed on to the RemoteView so the camera
 * follows the fragment.
 */
package pl.com.ralmetra.centauros.shopNavigation.barcodeScanner

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.zxing.BarcodeFormat
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan

import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.databinding.FragmentShopNavigationHmsBarcodeScannerBinding
import pl.com.ralmetra.centauros.scanner.ScannerHelper
import pl.com.ralmetra.centauros.scanner.ScannerViewModel
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActionListener
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActions
import pl.com.ralmetra.centauros.scannerQr.view.ScannerHmsOverlay

import timber.log.Timber

class ShopNavScannerBarcodeHmsFragment : BaseFragmentV6<ScannerViewModel>(), ScannerActions {
    /**
     * Screen size in pixels, set in prepareScannerView and used only to place the scan frame.
     */
    private var mScreenWidth = 0
    private var mScreenHeight = 0

    private var remoteView: RemoteView? = null
    private var onScanListener: ScannerActionListener? = null
    override val layoutId: Int = 0

    companion object {
        fun newInstance() = ShopNavScannerBarcodeHmsFragment()
        /**
         * Side of the square scan frame in dp; multiplied by the screen density, so 246 dp at
         * density 2.0 gives 492 px.
         */
        private const val SCAN_FRAME_SIZE = 246 // dp
    }

    override val viewModelClass: Class<ScannerViewModel>
        get() = ScannerViewModel::class.java
    private val binding by lazy { FragmentShopNavigationHmsBarcodeScannerBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun initUi() {
        Timber.d("ShopNavigationScannerBarcodeHmsFragment initUi")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareScannerView(savedInstanceState)

        binding.close.setOnClickListener {
            activity?.finish()
        }
        binding.cancelButton.setOnClickListener {
            activity?.finish()
        }
    }

    private fun prepareScannerView(savedInstanceState: Bundle?) {
        // The root view is kept for the fragment's lifetime, so the scanner is only added once.
        if (remoteView != null) return
        val outMetrics = resources.displayMetrics
        val density = outMetrics.density
        mScreenWidth = outMetrics.widthPixels
        mScreenHeight = outMetrics.heightPixels
        val scanFrameSize: Int = (SCAN_FRAME_SIZE * density).toInt()

        // 1. Set the scanning area
        // 1.1 Calculate the position of the scanning area, horizontally centered.
        val rect = Rect()
        // On a 1080 x 2160 screen at density 2.0 this gives left 294, right 786, top 240 and
        // bottom 732. If the frame is wider than the screen, left becomes negative.
        rect.left = (mScreenWidth - scanFrameSize) / 2
        rect.right = rect.left + scanFrameSize
        rect.top = mScreenHeight / 9
        rect.bottom = mScreenHeight / 9 + scanFrameSize

        // 1.2 Initialize the RemoteView instance for EAN-13, EAN-8 and Code 128 barcodes.
        remoteView = RemoteView.Builder().setContext(requireActivity()).setBoundingBox(rect).setFormat(
            HmsScan.EAN13_SCAN_TYPE,
            HmsScan.EAN8_SCAN_TYPE,
            HmsScan.CODE128_SCAN_TYPE
        ).build()
        // 1.3 Bind the onResult callback to process scanning results.
        remoteView?.setOnResultCallback { result ->
            // Check the scanning result.
            if (result != null && result.isNotEmpty() && result[0] != null && !TextUtils.isEmpty(result[0].originalValue)) {
                // Pause scanning until resumeScanner() is called.
                remoteView?.pauseContinuouslyScan()
                // isQR is true only when the HMS scan type equals the QR code type.
                val isQR = result[0].scanType == HmsScan.QRCODE_SCAN_TYPE
                // The reported format is mapped from the HMS scan type. If the helper returns null
                // for it, EAN-13 is sent instead.
                onScanListener?.let { l ->
                    l.onScan(result[0].originalValue, isQR, format = ScannerHelper.getBarcodeFormatFromInt(result[0].scanType) ?: BarcodeFormat.EAN_13)
                }
            }
        }

        // 2. Load the customized view into the scanner container.
        // 2.1 Initialize RemoteView. Note that you must configure the onCreate() lifecycle for remoteView.
        remoteView?.onCreate(savedInstanceState)
        // The RemoteView and the mask both get full-size params, so the mask's hole, set from the
        // same rect, lines up with the area the scanner decodes.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Add remoteView to the scanner container.
        binding.scanScanner.addView(remoteView, params)

        // 3. Add the mask over the scanning area.
        val maskView = ScannerHmsOverlay(requireContext())
        maskView.setHoleRect(rect)
        // Added after the RemoteView, so it comes later in the container's child order and sits
        // above the camera preview.
        binding.scanScanner.addView(maskView, params)

        // The torch button is wired only here, so it does nothing until the RemoteView exists.
        setFlashOperation()
    }

    private fun setFlashOperation() {
        binding.torch.setOnClickListener {
            // Toggles the flash directly. Unlike the ZXing fragment, no torch state is kept here.
            remoteView?.switchLight()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Same rule as in the ZXing fragment: the host must implement ScannerActionListener or
        // this cast throws.
        onScanListener = context as ScannerActionListener
    }

    override fun onDetach() {
        super.onDetach()
        onScanListener = null
    }

    /**
     * Each of these calls is null-safe, so lifecycle events before prepareScannerView has built
     * the RemoteView are skipped.
     */
    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    override fun resumeScanner() {
        // Undoes the pauseContinuouslyScan call in the result callback, so the next barcode can be
        // read.
        remoteView?.resumeContinuouslyScan()
    }
}
