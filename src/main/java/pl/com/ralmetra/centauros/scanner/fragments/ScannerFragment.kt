/*
 * Shows a ZXing DecoratedBarcodeView that decodes EAN-13, EAN-8 and Code 128 barcodes and passes
 * each result to the host activity, which acts as a ScannerActionListener. onAttach captures the
 * host and onDetach clears it, so scan and manual-button events are dropped while the fragment is
 * detached. Each decode pauses the camera, and the host restarts scanning through resumeScanner
 * from ScannerActions, which registers the callback again and resumes. onResume and onPause tie
 * the camera to the fragment lifecycle, and isTorchOn mirrors the state of the light.
 */
package pl.com.ralmetra.centauros.scanner.fragments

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
import pl.com.ralmetra.centauros.databinding.FragmentBarcodeScannerBinding
import pl.com.ralmetra.centauros.scanner.ScannerViewModel
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActionListener
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActions
import pl.com.ralmetra.centauros.scanner.model.RalmetraGoTypeOfAdding

class ScannerFragment : BaseFragmentV6<ScannerViewModel>(), ScannerActions {

    override val viewModelClass: Class<ScannerViewModel> = ScannerViewModel::class.java
    /**
     * Inflated on first access and reused by every later access, including after the view is
     * recreated, because the lazy value is held by the fragment instance.
     */
    private val binding: FragmentBarcodeScannerBinding by lazy {
        FragmentBarcodeScannerBinding.inflate(layoutInflater)
    }

    override var layoutId = 0
    private var onScanListener: ScannerActionListener? = null
    private var isTorchOn = false


    override fun initUi() {
        //ui By Binding
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the text of the decorated view's status TextView, if the layout has one, so it
        // shows nothing.
        binding.root.findViewById<TextView>(R.id.zxing_status_view)?.text = null

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCallback()

        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        // Limits decoding to these three formats; QR codes are not decoded, so the isQrCode flag
        // in the callback is false for results from this list.
        val formats = listOf(
            BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8,
            BarcodeFormat.CODE_128
        )
        binding.scanScanner.barcodeView.decoderFactory = DefaultDecoderFactory(formats)

        setTorch()
        binding.scannerManualButton.setOnClickListener {
            onScanListener?.openManualScanner()
        }
    }

    private fun setTorch() {
        binding.torch.setOnClickListener {
            // The flag is flipped before the light is switched, and the TorchListener below sets
            // it again from the view's own events, which keeps it in step with the actual light.
            isTorchOn = !isTorchOn
            if (isTorchOn) {
                binding.scanScanner.setTorchOn()
            } else {
                binding.scanScanner.setTorchOff()
            }
        }
        binding.scanScanner.setTorchListener(object : DecoratedBarcodeView.TorchListener {
            override fun onTorchOn() {
                isTorchOn = true
            }

            override fun onTorchOff() {
                isTorchOn = false
            }

        })
    }

    override fun onResume() {
        super.onResume()
        binding.scanScanner.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.scanScanner.pause()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ScannerActionListener; any other context makes this
        // cast throw when the fragment attaches.
        onScanListener = context as ScannerActionListener
    }

    override fun onDetach() {
        super.onDetach()
        onScanListener = null
    }

    private fun setCallback() {
        binding.scanScanner?.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                val isQrCode = result.barcodeFormat == BarcodeFormat.QR_CODE
                // Pausing after the first decode stops further results, so the host gets one
                // onScan call until it calls resumeScanner.
                binding.scanScanner?.pause()
                onScanListener?.onScan(
                    result.text,
                    isQrCode,
                    RalmetraGoTypeOfAdding.SCANNER,
                    result.barcodeFormat
                )
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
        })
    }

    /**
     * Registers the decode callback again before resuming the camera, so continuous decoding
     * restarts after the pause set in barcodeResult.
     */
    override fun resumeScanner() {
        setCallback()
        binding.scanScanner.resume()
    }
}
