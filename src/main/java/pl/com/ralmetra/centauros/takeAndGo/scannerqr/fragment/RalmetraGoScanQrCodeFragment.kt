/*
 * Shows a ZXing DecoratedBarcodeView restricted to QR codes and reports the first decoded text to
 * the host activity, cast to ScanResultHandler in onAttach. On a result the camera view is paused
 * and a progress indicator is shown. Both stay that way until onResume hides the indicator and
 * resumes the view, or until the activity replaces this fragment. Otherwise, camera decoding
 * follows the fragment's onResume and onPause, and a torch flag mirrors the view's torch state.
 */
package pl.com.ralmetra.centauros.takeAndGo.scannerqr.fragment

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
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import q30.FragmentScanQrBinding
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActionListener as ScanResultHandler

@AndroidEntryPoint
class RalmetraGoScanQrCodeFragment : BaseFragmentVB<FragmentScanQrBinding>() {

    private val binding by lazy { FragmentScanQrBinding.inflate(layoutInflater) }
    private var listener: ScanResultHandler? = null
    private var torchOn = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting the decoder factory here, before the first resume, means only QR codes are
        // decoded from the start.
        binding.barcodeView.statusView.text = null
        binding.barcodeView.barcodeView.decoderFactory =
            DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE))
        return binding.root
    }


    override fun initUi() {
        startDecoding()
        setupControls()

        binding.cancelButton.setOnClickListener { onCancelClicked() }
    }

    private fun startDecoding() {
        val callback = object : BarcodeCallback {
            override fun possibleResultPoints(resultPoints: List<ResultPoint?>?) {}

            // Pausing first keeps further frames from producing another result while the host
            // handles this one.
            override fun barcodeResult(result: BarcodeResult) {
                binding.barcodeView.pause()

                val progress = binding.progress
                progress.visibility = View.VISIBLE

                listener?.onScan(result.text)

            }

        }

        // The indicator starts hidden and is shown only once a result has been read.
        val progress = binding.progress
        progress.visibility = View.GONE

        binding.barcodeView.b(callback)


    }

    private fun setupControls() {
        binding.torchButton.setOnClickListener { onTorchClicked() }
        // onTorchOff() and onTorchOn() set torchOn to false and true, so the flag follows the
        // view's torch callbacks.
        binding.barcodeView.setTorchListener(object : DecoratedBarcodeView.TorchListener {
            override fun onTorchOff() {
                torchOn = false
            }

            override fun onTorchOn() {
                torchOn = true
            }
        })
    }

    private fun onTorchClicked() {
        // The flag is flipped first: setTorchOn() runs when it becomes true, setTorchOff() when it becomes false.
        torchOn = !torchOn
        if (torchOn) {
            binding.barcodeView.setTorchOn()
        } else {
            binding.barcodeView.setTorchOff()
        }
    }

    private fun onCancelClicked() {
        activity?.finish()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException if the host activity does not implement ScanResultHandler.
        listener = context as ScanResultHandler
    }

    override fun onResume() {
        super.onResume()
        // Hides any indicator left from a previous result before decoding resumes.
        val progress = binding.progress
        progress.visibility = View.GONE
        binding.barcodeView.resume()

    }

    override fun onPause() {
        super.onPause()
        binding.barcodeView.pause()

    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that a late result is dropped by the null-safe call in barcodeResult.
        listener = null
    }
}
