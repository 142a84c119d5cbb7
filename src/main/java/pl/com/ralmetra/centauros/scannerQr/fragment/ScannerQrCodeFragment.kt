/*
 * Runs a QR-code scanner based on the ZXing embedded DecoratedBarcodeView and passes each decoded
 * text to the host activity through ScannerActionListener. onCreateView restricts decoding to QR
 * codes, and initUi registers a continuous decode callback, the torch toggle and the close
 * buttons. After a result the camera is paused and a progress indicator is shown. onResume hides
 * the indicator and restarts the camera, and onPause stops it. A torch listener keeps the local
 * flag in line with the torch's real state.
 */
package pl.com.ralmetra.centauros.scannerQr.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.FragmentRalmetraGoScanQrCodeBinding
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActionListener
import pl.com.ralmetra.centauros.scannerQr.CustomViewFinderView

import timber.log.Timber

@AndroidEntryPoint
class ScannerQrCodeFragment : Hilt_ScannerQrCodeFragment() {

    /**
     * Inflated once per fragment instance with the fragment's own inflater, so the same view is
     * reused if the view is recreated.
     */
    private val binding by lazy {
        FragmentRalmetraGoScanQrCodeBinding.inflate(layoutInflater)
    }

    private var isTorchOn: Boolean = false
    private var onScanListener: ScannerActionListener? = null
    private var viewFinder: CustomViewFinderView? = null

    companion object {
        fun newInstance(): ScannerQrCodeFragment {
            return ScannerQrCodeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.scanScanner.apply {
            // Clears the library's default status prompt shown over the preview.
            statusView.text = null
            barcodeView.decoderFactory = DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE))
        }
        viewFinder = binding.root.findViewById(R.id.zxing_viewfinder_view)
        return binding.root
    }

    override fun initUi() {
        setCallback()
        setTorch()

        binding.close.setOnClickListener {
            activity?.finish()
        }
        binding.cancelButton.setOnClickListener {
            activity?.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the progress indicator that a previous result may have left visible, then restarts
        // the camera preview and decoding.
        binding.progress.visibility = View.GONE
        binding.scanScanner.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.scanScanner.pause()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ScannerActionListener, or this cast throws
        // ClassCastException on attach.
        onScanListener = context as ScannerActionListener
    }

    override fun onDetach() {
        super.onDetach()
        onScanListener = null
    }

    private fun setCallback() {
        val callback = object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                // Pausing stops the camera, so the continuous callback delivers one result per
                // scan until the scanner is resumed again in onResume.
                binding.scanScanner.pause()
                binding.progress.visibility = View.VISIBLE
                onScanListener?.onScan(result.text)
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
                Timber.d("possibleResultPoints")
            }
        }
        binding.progress.visibility = View.GONE
        // Continuous mode keeps delivering results while the camera runs, rather than stopping
        // after the first one.
        binding.scanScanner.decodeContinuous(callback)
    }

    private fun setTorch() {
        binding.torch.setOnClickListener {
            // Flips the flag, then asks the scanner for the matching torch state.
            isTorchOn = !isTorchOn
            if (isTorchOn) {
                binding.scanScanner.setTorchOn()
            } else {
                binding.scanScanner.setTorchOff()
            }
        }
        // Keeps isTorchOn in line with the torch's actual state, so the next tap toggles correctly
        // even if the torch changed without a tap.
        binding.scanScanner.setTorchListener(object :
            DecoratedBarcodeView.TorchListener {
            override fun onTorchOn() {
                isTorchOn = true
            }

            override fun onTorchOff() {
                isTorchOn = false
            }
        })
    }
}
