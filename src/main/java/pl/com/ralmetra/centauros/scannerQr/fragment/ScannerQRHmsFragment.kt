/*
 * Runs a QR-code scanner built on the HMS scan kit's RemoteView and reports the first decoded
 * value to the host activity through ScannerActionListener. onViewCreated wires the close and
 * cancel buttons and builds the scanner once, inside a fixed square scan area. A dimming overlay
 * with a hole over that area is added on top, and a torch button switches the light. Each
 * lifecycle callback is forwarded to the RemoteView, which must receive onCreate before the
 * others. Closing always finishes the host activity.
 */
package pl.com.ralmetra.centauros.scannerQr.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.databinding.FragmentRalmetraGoScanQrHmsBinding
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActionListener
import pl.com.ralmetra.centauros.scannerQr.view.ScannerHmsOverlay

@AndroidEntryPoint
class ScannerQRHmsFragment : Hilt_ScannerQRHmsFragment() {
    private var mScreenWidth = 0
    private var mScreenHeight = 0
    private var onScanListener: ScannerActionListener? = null
    private var remoteView: RemoteView? = null
    /**
     * Inflated once per fragment instance, so the same root view is returned whenever the view is
     * recreated; this is why the scanner setup below is guarded.
     */
    private val binding: FragmentRalmetraGoScanQrHmsBinding by lazy {
        FragmentRalmetraGoScanQrHmsBinding.inflate(layoutInflater)
    }

    companion object {
        fun newInstance(): ScannerQRHmsFragment {
            return ScannerQRHmsFragment()
        }

        /**
         * Side of the square scan area in dp; converted to pixels using the screen density.
         */
        private const val SCAN_FRAME_SIZE = 246
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun initUi() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener {
            activity?.finish()
        }
        binding.cancelButton.setOnClickListener {
            activity?.finish()
        }

        prepareScannerView(savedInstanceState)
    }

    private fun prepareScannerView(savedInstanceState: Bundle?) {
        // The root view is kept for the fragment's lifetime, so the scanner is only added once.
        if (remoteView != null) return
        val dm = resources.displayMetrics
        val density = dm.density
        mScreenWidth = dm.widthPixels
        mScreenHeight = dm.heightPixels

        // For example, at density 3.0 the frame is 738 px; on a 1080x2340 screen the rect is left
        // 171, right 909, top 260, bottom 998.
        val scanFrameSize = (SCAN_FRAME_SIZE * density).toInt()

        // Scanning area: horizontally centered, starting at one ninth of the screen height.
        val rect = Rect().apply {
            left = (mScreenWidth - scanFrameSize) / 2
            right = left + scanFrameSize
            top = mScreenHeight / 9
            bottom = scanFrameSize + top
        }

        // Restricts decoding to QR codes inside the bounding box only.
        remoteView = RemoteView.Builder()
            .setContext(requireActivity())
            .setBoundingBox(rect)
            .setFormat(HmsScan.QRCODE_SCAN_TYPE)
            .build()

        remoteView?.setOnResultCallback {
            // Accepts only a non-empty result whose first code has a non-empty value, and ignores
            // any further codes. Continuous scanning is paused first, so a single scan is reported
            // once.
            if(!it.isNullOrEmpty() && !it[0].originalValue.isNullOrEmpty()) {
                remoteView?.pauseContinuouslyScan()
                onScanListener?.onScan(it[0].originalValue)
            }
        }

        // Passes the saved state to the RemoteView before it is attached; the later start, resume,
        // pause, stop and destroy calls rely on this.
        remoteView?.onCreate(savedInstanceState)

        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        binding.scanScanner.addView(remoteView, params)

        ScannerHmsOverlay(requireContext()).apply {
            setHoleRect(rect)
        }.let {
            // Added after the RemoteView so it draws on top, and its hole matches the scan rect.
            binding.scanScanner.addView(it, params)
        }
        setFlashOperation()
    }

    private fun setFlashOperation() {
        binding.torch.setOnClickListener {
            remoteView?.switchLight()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ScannerActionListener; otherwise this cast throws
        // ClassCastException when the fragment is attached.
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
        remoteView?.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }
}
