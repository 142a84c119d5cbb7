/*
 * Hosts an HMS Scan Kit RemoteView that scans EAN-13, EAN-8 and Code 128 codes inside a centred
 * square and forwards the first result to the host activity as a ScannerActionListener.
 * prepareScannerView builds the view from onViewCreated and replaces any earlier one, and each
 * fragment lifecycle callback from onStart to onDestroy is passed on to it. A successful scan
 * pauses continuous scanning until the host calls resumeScanner. The torch button toggles the
 * light through the RemoteView, and the scanner mode from ScannerViewModel decides whether the
 * list-plus button is visible.
 */
package pl.com.ralmetra.centauros.scanner.fragments

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.google.zxing.BarcodeFormat
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan

import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.databinding.FragmentHmsBarcodeScannerBinding
import pl.com.ralmetra.centauros.scanner.ScannerHelper
import pl.com.ralmetra.centauros.scanner.ScannerViewModel
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActionListener
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActions
import pl.com.ralmetra.centauros.scanner.model.RalmetraGoTypeOfAdding

class ScannerHmsFragment : BaseFragmentV6<ScannerViewModel>(), ScannerActions {


    private var remoteView: RemoteView? = null

    var mScreenWidth: Int = 0
    var mScreenHeight: Int = 0

    /**
     * Side of the square scan box in density-independent pixels; prepareScannerView multiplies it
     * by the screen density.
     */
    val SCAN_FRAME_SIZE = 240

    override val viewModelClass: Class<ScannerViewModel> = ScannerViewModel::class.java

    private val binding: FragmentHmsBarcodeScannerBinding by lazy {
        FragmentHmsBarcodeScannerBinding.inflate(layoutInflater)
    }

    override var layoutId = 0

    private var onScanListener: ScannerActionListener? = null

    override fun initUi() {
        //ui By Binding
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        prepareScannerView(savedInstanceState)

        viewModel.scannerMode.observe(viewLifecycleOwner) {
            // The list-plus button is shown only in RalmetraGo mode.
            binding.scannerGoToListPlus.isVisible = it == ScannerViewModel.ScannerMode.RalmetraGo
        }

        binding.scannerManualButton.setOnClickListener {
            onScanListener?.openManualScanner()
        }
    }

    fun prepareScannerView(savedInstanceState: Bundle?) {

        val density = resources.displayMetrics.density

        mScreenWidth = resources.displayMetrics.widthPixels
        mScreenHeight = resources.displayMetrics.heightPixels

        // With density 3.0 this is 720 px, so on a 1080 by 2340 screen the box below spans left
        // 180, right 900, top 810 and bottom 1530. The box is centred on the whole display, not on
        // the container.
        val scanFrameSize = (SCAN_FRAME_SIZE * density).toInt()

        // Set the scanning area.
        val rect = Rect()
        rect.left = mScreenWidth / 2 - scanFrameSize / 2
        rect.right = mScreenWidth / 2 + scanFrameSize / 2
        rect.top = mScreenHeight / 2 - scanFrameSize / 2
        rect.bottom = mScreenHeight / 2 + scanFrameSize / 2

        // Release a RemoteView left in the retained container by an earlier view of this fragment.
        remoteView?.let {
            it.onDestroy()
            binding.scanScanner.removeView(it)
        }

        // Initialize the RemoteView instance, and set callback for the scanning result.
        remoteView = RemoteView.Builder().setContext(activity).setBoundingBox(rect)
            .setFormat(
                HmsScan.EAN13_SCAN_TYPE, HmsScan.EAN8_SCAN_TYPE, HmsScan.CODE128_SCAN_TYPE
            ).build()

        // Only a non-empty first result with a non-empty original value counts; any other result
        // is ignored and scanning goes on.
        remoteView?.setOnResultCallback { result ->
            //Check the result.
            if (result != null && result.isNotEmpty() && result[0] != null && !TextUtils.isEmpty(
                    result[0].getOriginalValue()
                )
            ) {
                // Stops further results, so the host receives one onScan call per scan until it
                // calls resumeScanner.
                remoteView?.pauseContinuouslyScan()

                val isQrCode = result[0].scanType == HmsScan.QRCODE_SCAN_TYPE

                // Scan types that getBarcodeFormatFromInt does not map are reported as EAN_13.
                onScanListener?.onScan(
                    result[0].originalValue, isQrCode,
                    RalmetraGoTypeOfAdding.SCANNER,
                    ScannerHelper.getBarcodeFormatFromInt(result[0].scanType)
                        ?: BarcodeFormat.EAN_13
                )
            }
        }

        // Subscribe to the activity lifecycle of RemoteView.
        // Call the corresponding APIs in the activity lifecycle.
        remoteView?.onCreate(savedInstanceState)


        // Set the layout parameters.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        // The RemoteView fills the scanScanner container; the bounding box limits only the area
        // where codes are read, not the size of the view.
        binding.scanScanner.addView(remoteView, params)

        setFlashOperation()
    }

    private fun setFlashOperation() {
        // switchLight toggles the light, so this fragment keeps no torch state of its own.
        binding.torch?.setOnClickListener {
            if (remoteView != null) {
                remoteView?.switchLight()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ScannerActionListener; otherwise this cast throws when
        // the fragment attaches.
        onScanListener = context as ScannerActionListener
    }

    override fun onDetach() {
        super.onDetach()
        onScanListener = null
    }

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
        // Destroys the current RemoteView; any earlier one that prepareScannerView replaced was
        // already destroyed there.
        remoteView?.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    override fun resumeScanner() {
        // Undoes the pauseContinuouslyScan from the result callback, so the next code is reported.
        remoteView?.resumeContinuouslyScan()
    }
}
