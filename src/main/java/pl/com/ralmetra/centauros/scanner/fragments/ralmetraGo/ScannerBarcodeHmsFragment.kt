/*
 * Shows the same scanner screen, but decoding is done by an HMS ScanKit RemoteView placed inside
 * the scanScanner container and limited to EAN-13, EAN-8 and Code 128. onViewCreated builds the
 * RemoteView with a bounding box centred on the screen, then sets overlay visibility from the
 * ScannerViewType argument and wires the manual and close buttons. Each fragment lifecycle
 * callback from onStart to onDestroy is forwarded to the RemoteView. A successful read pauses
 * continuous scanning and reports the value to the host listener, and scanning stays paused until
 * resumeScanner is called.
 */
package pl.com.ralmetra.centauros.scanner.fragments.ralmetraGo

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
import pl.com.ralmetra.centauros.basic.extensions.setUnderlineText
import pl.com.ralmetra.centauros.databinding.FragmentHmsBarcodeScannerRgoBinding
import pl.com.ralmetra.centauros.scanner.ScannerHelper
import pl.com.ralmetra.centauros.scanner.ScannerViewModel
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActionListener
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActions
import timber.log.Timber

class ScannerBarcodeHmsFragment : BaseFragmentV6<ScannerViewModel>(), ScannerActions {

    override val viewModelClass = ScannerViewModel::class.java
    override val layoutId: Int = 0
    private val binding: FragmentHmsBarcodeScannerRgoBinding by lazy { FragmentHmsBarcodeScannerRgoBinding.inflate(layoutInflater) }

    private var onScanListener: ScannerActionListener? = null

    /**
     * Screen size in pixels, refreshed each time prepareScannerView runs and used only to centre
     * the scan box.
     */
    private var mScreenHeight = 0
    private var mScreenWidth = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout = binding.root

    override fun initUi() {
        Timber.d("ScannerBarcodeHmsFragment initUi")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            prepareScannerView(savedInstanceState)
            val type = ScannerViewType.valueOf(arguments?.getString(VIEW) ?: ScannerViewType.RALMETRA_GO.name)
            //set view
            rgoGroup.visibility = if (type == ScannerViewType.RALMETRA_GO) View.VISIBLE else View.GONE
            shopNavigationGroup.visibility = if (type == ScannerViewType.SHOP_NAVIGATION) View.VISIBLE else View.GONE
            shopNavigationOnlyBottomGroup.visibility = if (type == ScannerViewType.SHOP_NAVIGATION_BOTTOM_ONLY) View.VISIBLE else View.GONE

            scannerManualButton.setUnderlineText()
            scannerManualButton.setOnClickListener {
                onScanListener?.openManualScanner()
            }
            close.setOnClickListener { activity?.finish() }
        }
    }

    private fun prepareScannerView(savedInstanceState: Bundle?) {
        val density = resources.displayMetrics.density
        mScreenWidth = resources.displayMetrics.widthPixels
        mScreenHeight = resources.displayMetrics.heightPixels
        // SCAN_FRAME_SIZE is in dp; multiplying by density converts it to pixels, and toInt
        // truncates any fraction.
        val scanFrameSize: Int = (SCAN_FRAME_SIZE * density).toInt()
        // Square box centred on the screen. For example, with density 3.0 the frame is 720 px, so
        // on a 1080 x 2340 screen left=180, right=900, top=810 and bottom=1530. Odd sizes lose a
        // pixel to integer division.
        val rect = Rect()
        rect.left = mScreenWidth / 2 - scanFrameSize / 2
        rect.right = mScreenWidth / 2 + scanFrameSize / 2
        rect.top = mScreenHeight / 2 - scanFrameSize / 2
        rect.bottom = mScreenHeight / 2 + scanFrameSize / 2
        // Any previous RemoteView is destroyed and removed from the container first, so a second
        // call does not leave two scanners stacked in it.
        remoteView?.let {
            it.onDestroy()
            binding.scanScanner.removeView(it)
        }
        remoteView = RemoteView.Builder().setContext(activity).setBoundingBox(rect).setFormat(
            HmsScan.EAN13_SCAN_TYPE,
            HmsScan.EAN8_SCAN_TYPE,
            HmsScan.CODE128_SCAN_TYPE
        ).build()
        // Only the first result is used, and only when its originalValue is non-empty; null or
        // empty result arrays do nothing.
        remoteView?.setOnResultCallback { result ->
            if (result != null && result.isNotEmpty()) {
                val scan: HmsScan? = result.getOrNull(0)
                if (scan != null) {
                    if (!TextUtils.isEmpty(scan.originalValue)) {
                        // Continuous scanning is paused before the host is notified, and it stays
                        // paused until resumeScanner calls resumeContinuouslyScan.
                        remoteView?.pauseContinuouslyScan()
                        val isQRCode = result.first().scanType == HmsScan.QRCODE_SCAN_TYPE
                        onScanListener?.let {
                            // A scan type that ScannerHelper.getBarcodeFormatFromInt cannot map is
                            // reported to the host as EAN_13.
                            it.onScan(
                                value = result.first().originalValue,
                                isQRCode = isQRCode,
                                format = ScannerHelper.getBarcodeFormatFromInt(result.first().scanType) ?: BarcodeFormat.EAN_13
                            )
                        }
                    }
                }
            }
        }
        // The RemoteView receives onCreate with the fragment's saved state before it is added to
        // the container at full size.
        remoteView?.onCreate(savedInstanceState)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.scanScanner.addView(remoteView, params)
        setFlashOperation()
    }

    private fun setFlashOperation() {
        // Each tap calls switchLight on the current RemoteView; no torch state is tracked in this
        // fragment.
        binding.torch.setOnClickListener {
            remoteView?.let {
                it.switchLight()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onScanListener = context as ScannerActionListener
    }

    override fun onDetach() {
        super.onDetach()
        onScanListener = null
    }

    /**
     * Assigned in prepareScannerView, so the lifecycle forwards below reach it only after
     * onViewCreated has run; before that the null checks skip them.
     */
    private var remoteView: RemoteView? = null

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

    /**
     * Restarts the continuous scanning that the result callback paused.
     */
    override fun resumeScanner() {
        remoteView?.resumeContinuouslyScan()
    }

    companion object {
        private const val VIEW = "VIEW"
        private const val SCAN_FRAME_SIZE = 240     //扫描框宽度

        /**
         * Stores the type name under VIEW; onViewCreated reads it back with valueOf.
         */
        fun newInstance(view: ScannerViewType): ScannerBarcodeHmsFragment {
            val scannerRGOFragment = ScannerBarcodeHmsFragment()
            val bundle = Bundle()
            bundle.putString(VIEW, view.name)
            scannerRGOFragment.arguments = bundle
            return scannerRGOFragment
        }
    }
}
