/*
 * Shows a camera barcode scanner limited to EAN-13 and EAN-8 and hands each decoded code to the
 * host activity through ScanResultHandler. onAttach stores the host and onDetach clears it, so a
 * result that arrives while detached is dropped by the safe call. After a hit the barcode view is
 * paused, and decoding continues only when onScreenShown or onResume resumes it. The torch button
 * and the manual-entry button forward to the barcode view and the host, and the close button
 * finishes the activity.
 */
package pl.com.ralmetra.centauros.scanner.fragments.ralmetraGo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.scanner.ScannerViewModel
import pl.com.ralmetra.centauros.scanner.model.RalmetraGoTypeOfAdding
import q30.RgoScannerBinding
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActionListener as ScanResultHandler
import s90.ScannerScreen
import wy.ViewStyler

class ScannerRGOFragment : BaseFragmentV6<ScannerViewModel>(), ScannerScreen {

    override val viewModelClass = ScannerViewModel::class.java
    /**
     * The layout is not taken from an id; onCreateView returns the root of the lazily inflated
     * binding instead.
     */
    override val layoutId: Int = 0

    private var host: ScanResultHandler? = null
    private val binding: RgoScannerBinding by lazy { RgoScannerBinding.inflate(layoutInflater) }

    /**
     * Mirrors the torch state. A click flips it, and the torch listener also sets it, so it stays
     * correct when the view switches the torch itself.
     */
    private var torchOn = false

    private fun startScanning() {
        binding.barcodeView?.b(object : BarcodeCallback {
            override fun possibleResultPoints(resultPoints: MutableList<out ResultPoint>) {
            }

            override fun barcodeResult(result: BarcodeResult) {
                val isQrCode = result.barcodeFormat == BarcodeFormat.QR_CODE
                // Pausing at once stops further callbacks for the same code while the host handles
                // this one.
                binding.barcodeView?.pause()
                host?.onScan(result.text, isQrCode, RalmetraGoTypeOfAdding.SCANNER)
            }
        })
    }

    private fun setupListeners() {
        binding.torchButton.setOnClickListener(::onTorchButtonClick)
        binding.barcodeView.setTorchListener(object : DecoratedBarcodeView.TorchListener {
            override fun onTorchOn() {
                torchOn = true
            }
            override fun onTorchOff() {
                torchOn = false
            }
        })
    }

    private fun onTorchButtonClick(view: View) {
        // The flag is flipped first and then picks which call to make; the torch listener later
        // writes the same value back.
        torchOn = !torchOn
        if (torchOn) {
            binding.barcodeView.setTorchOn()
        } else {
            binding.barcodeView.setTorchOff()
        }
    }

    override fun onScreenShown() {
        // Registers the callback again before resuming, because a result pauses the view and the
        // screen can be shown again after a scan.
        startScanning()
        binding.barcodeView.resume()
    }

    override fun initUi() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ScanResultHandler, or this cast throws ClassCastException during
        // attach.
        host = context as ScanResultHandler
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val title: TextView = binding.root.findViewById(R.id.title)
        // Clears the title text, so this screen shows no title.
        title.text = null
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onPause() {
        super.onPause()
        binding.barcodeView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.barcodeView.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startScanning()
        // Only EAN-13 and EAN-8 are decoded, so other symbologies in view are ignored.
        binding.barcodeView.barcodeView.decoderFactory = DefaultDecoderFactory(listOf(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8))
        setupListeners()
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
