/*
 * Provides the same scan screen as the camera fragment but decodes through the HMS Scan Kit
 * RemoteView, limited to EAN-13 and EAN-8 inside a centred square frame. onViewCreated builds the
 * RemoteView and adds it to the container. The fragment's lifecycle callbacks from onStart to
 * onDestroy are then forwarded to it, as RemoteView expects. A decoded result pauses continuous
 * scanning and goes to the host, and onScreenShown resumes scanning. The host is set in onAttach
 * and cleared in onDetach.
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
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanBase
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.scanner.ScannerViewModel
import q30.RgoScannerHmsBinding
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActionListener as ScanResultHandler
import s90.ScannerScreen
import wy.ViewStyler

class ScannerRGOHmsFragment : BaseFragmentV6<ScannerViewModel>(), ScannerScreen {

    override val viewModelClass = ScannerViewModel::class.java
    override val layoutId: Int = 0

    private var host: ScanResultHandler? = null
    private val binding: RgoScannerHmsBinding by lazy { RgoScannerHmsBinding.inflate(layoutInflater) }

    private var remoteView: RemoteView? = null
    /**
     * Side of the square scan frame in dp; it is converted to pixels with the display density.
     */
    private val scanSize = 240
    private var screenWidth = 0
    private var screenHeight = 0

    private fun setupListeners() {
        binding.lightButton.setOnClickListener(::onLightButtonClick)
    }

    private fun onLightButtonClick(view: View?) {
        if (remoteView?.lightStatus == true) remoteView?.switchLight() else remoteView?.switchLight()
    }

    private fun onScanResult(scans: Array<HmsScan>?) {
        // Only the first result is used, and only when its original value is non-empty; null or
        // empty arrays are ignored.
        if (scans != null && scans.isNotEmpty() && scans[0] != null && !TextUtils.isEmpty(scans[0].originalValue)) {
            // Pausing continuous scanning keeps the same code from being reported again until
            // onScreenShown resumes it.
            remoteView?.pauseContinuouslyScan()
            host?.onScan(scans[0].originalValue, scans[0].scanType == HmsScanBase.QRCODE_SCAN_TYPE)
        }
    }

    fun initRemoteView(savedInstanceState: Bundle?) {
        val density: Float = resources.displayMetrics.density
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
        // Square scan area of scanSize dp, centred on the screen
        val scanFrameSize = (scanSize * density).toInt()
        val rect = Rect()
        // Example: at density 3.0 the frame is 720 px, so on a 1080 x 2340 screen the box is left
        // 180, right 900, top 810, bottom 1530.
        rect.left = screenWidth / 2 - scanFrameSize / 2
        rect.right = screenWidth / 2 + scanFrameSize / 2
        rect.top = screenHeight / 2 - scanFrameSize / 2
        rect.bottom = screenHeight / 2 + scanFrameSize / 2
        // Removes and destroys any earlier RemoteView, so repeated calls do not stack views or
        // leave an old one running.
        remoteView?.let { binding.remoteContainer?.removeView(it); it.onDestroy() }
        remoteView = RemoteView.Builder().setContext(activity).setBoundingBox(rect).setFormat(HmsScanBase.EAN13_SCAN_TYPE, HmsScanBase.EAN8_SCAN_TYPE).build()
        remoteView?.setOnResultCallback { scans -> onScanResult(scans) }
        // Gets the saved state before the view is added; the later onStart and onResume forwards
        // act on this instance.
        remoteView?.onCreate(savedInstanceState)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.remoteContainer?.addView(remoteView, params)
        // Listeners are wired here, after remoteView exists, because the light button acts on it.
        setupListeners()
    }

    override fun onScreenShown() {
        remoteView?.resumeContinuouslyScan()
    }

    override fun initUi() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as ScanResultHandler
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    override fun onResume() {
        super.onResume()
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRemoteView(savedInstanceState)
        ViewStyler.applyButtonStyle(binding.scannerManualButton)
        binding.scannerManualButton.setOnClickListener(::onManualButtonClick)
        binding.closeButton.setOnClickListener(::onCloseClick)
    }

    private fun onManualButtonClick(view: View) {
        host?.openManualScanner()
    }

    private fun onCloseClick(view: View) {
        activity?.finish()
    }
}
