/*
 * Shows a Huawei scan-kit RemoteView inside scanContainer, limited to QR codes and to a square
 * area centered on the screen. It passes the first non-empty decoded value to the host activity,
 * which onAttach casts to ScanResultHandler. After a result it pauses continuous scanning, so each
 * result reaches onScan once. The fragment's start, resume, pause, stop and destroy calls are
 * forwarded to the RemoteView, which exists only after onViewCreated has run startRemoteScan. The
 * torch button toggles the RemoteView's light and the cancel button finishes the activity.
 */
package pl.com.ralmetra.centauros.takeAndGo.scannerqr.fragment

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
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import q30.FragmentScanHmsBinding
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActionListener as ScanResultHandler

@AndroidEntryPoint
class RalmetraGoScanQRHmsFragment : BaseFragmentVB<FragmentScanHmsBinding>() {

    private val binding by lazy { FragmentScanHmsBinding.inflate(layoutInflater) }

    private var listener: ScanResultHandler? = null
    private var remoteView: RemoteView? = null

    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Side of the square scan area in dp; startRemoteScan converts it to pixels with the screen
     * density.
     */
    private val scanFrameSize = 240 // dp


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener { onCancelClicked() }

        startRemoteScan(savedInstanceState)
    }

    private fun startRemoteScan(savedInstanceState: Bundle?) { // Obtain the screen density to calculate the viewfinder's rectangle.
        // The root view is kept for the fragment's lifetime, so the scanner is only added once.
        if (remoteView != null) return
        val dm = resources.displayMetrics
        val density = dm.density

        // Obtain the screen resolution to calculate the viewfinder's rectangle.
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
        // Example: at density 3 the 240 dp side becomes 720 px, and on a 1080 x 2340 px screen the
        // box is left 180, right 900, top 810, bottom 1530.
        val scanFrameSize = (scanFrameSize * density).toInt()

        // Set the scanning area, centered on the screen.
        val rect = Rect()
        rect.left = screenWidth / 2 - scanFrameSize / 2
        rect.right = screenWidth / 2 + scanFrameSize / 2
        rect.top = screenHeight / 2 - scanFrameSize / 2
        rect.bottom = screenHeight / 2 + scanFrameSize / 2

        // Initialize the RemoteView instance.

        remoteView = RemoteView.Builder().setContext(activity).setBoundingBox(rect)
            .setFormat(HmsScanBase.QRCODE_SCAN_TYPE).build()

        // When the scanning result callback is successful, the data is passed to the callback.
        remoteView?.setOnResultCallback { result -> onScanResult(result) }

        // Load the remote scanning view into the container.
        remoteView?.onCreate(savedInstanceState)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The RemoteView fills the whole container, while the bounding box above limits where
        // codes are read.
        binding.scanContainer.addView(remoteView, params)

        setupTorchButton()
    }

    private fun onScanResult(result: Array<HmsScan?>?) {
        // A null or empty array, a null first entry or an empty originalValue is ignored, and
        // scanning continues. Only the first entry is ever used.
        if (result == null || result.isEmpty() || result[0] == null || TextUtils.isEmpty(result[0]!!.originalValue)) {
            return
        }
        remoteView?.pauseContinuouslyScan()

        listener?.onScan(result[0]!!.originalValue)
    }

    private fun setupTorchButton() {
        binding.torchButton.setOnClickListener { onTorchClicked() }
    }

    private fun onTorchClicked()  {
        remoteView?.switchLight()
    }

    override fun initUi() {
        // nothing
    }

    private fun onCancelClicked() {
        activity?.finish()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement ScanResultHandler.
        listener = context as ScanResultHandler
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that results arriving after detach are dropped by the null-safe call in
        // onScanResult.
        listener = null
    }

    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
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
}
