package pl.com.ralmetra.centauros.takeAndGo.scannerqr.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import dagger.hilt.android.AndroidEntryPoint
import no.BarcodeResult
import no.DefaultDecoderFactory
import no.ResultCallback
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import q30.FragmentScanQrBinding
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActionListener as ScanResultHandler

/**
 * ZXing-based QR scanner, used when the availability type is GOOGLE.
 */
@AndroidEntryPoint
class RalmetraGoScanQrCodeFragment : BaseFragmentVB<FragmentScanQrBinding>() {

    private val binding by lazy { FragmentScanQrBinding.inflate(layoutInflater) }
    private var listener: ScanResultHandler? = null
    private var torchOn = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.barcodeView.statusView.text = null
        // Restricted to QR_CODE, so other barcode formats are not decoded.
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
        val callback = object : ResultCallback {
            override fun possibleResultPoints(resultPoints: List<ResultPoint?>?) {}

            override fun barcodeResult(result: BarcodeResult) {
                binding.barcodeView.f()

                val progress = binding.progress
                // Progress stays visible while the activity handles the scan, and onResume hides
                // it again.
                progress.visibility = View.VISIBLE

                listener?.onScan(result.text)

            }

        }

        val progress = binding.progress
        // Hidden until a result arrives.
        progress.visibility = View.GONE

        binding.barcodeView.b(callback)


    }

    private fun setupControls() {
        binding.torchButton.setOnClickListener { onTorchClicked() }
        // a() and b() set torchOn to false and true, so the flag follows the view's torch
        // callbacks.
        binding.barcodeView.setTorchListener(object : DecoratedBarcodeView.TorchListener {
            override fun a() {
                torchOn = false
            }

            override fun b() {
                torchOn = true
            }
        })
    }

    private fun onTorchClicked() {
        // The flag is flipped first: j() runs when it becomes true, i() when it becomes false.
        torchOn = !torchOn
        if (torchOn) {
            binding.barcodeView.j()
        } else {
            binding.barcodeView.i()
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
        val progress = binding.progress
        progress.visibility = View.GONE
        binding.barcodeView.h()

    }

    override fun onPause() {
        super.onPause()
        binding.barcodeView.f()

    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so results arriving after detach reach no activity.
        listener = null
    }
}
