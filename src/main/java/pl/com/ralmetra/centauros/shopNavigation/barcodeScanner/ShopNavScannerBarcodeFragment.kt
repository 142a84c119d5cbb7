/*
 * Shows a camera barcode scanner limited to Code 128, EAN-8 and EAN-13, and hands decoded results
 * to the host activity, which must implement ScannerActionListener. The listener is captured in
 * onAttach and passed to ScannerHelper as the barcode callback in onViewCreated. Torch state lives
 * in isTorchOn, which is updated through a torch listener and a getter and setter lambda. Decoding
 * follows the fragment's resume and pause, and the host can restart it through resumeScanner.
 */
package pl.com.ralmetra.centauros.shopNavigation.barcodeScanner

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.DecoratedBarcodeView

import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.databinding.FragmentShopNavigationBarcodeScannerBinding
import pl.com.ralmetra.centauros.scanner.ScannerHelper
import pl.com.ralmetra.centauros.scanner.ScannerViewModel
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActionListener
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActions
import pl.com.ralmetra.centauros.scannerQr.CustomViewFinderView

import timber.log.Timber

class ShopNavScannerBarcodeFragment : BaseFragmentV6<ScannerViewModel>(), ScannerActions {
    override val layoutId: Int = 0
    private var isTorchOn = false
    private var viewFinder: CustomViewFinderView? = null
    private var onScanListener: ScannerActionListener? = null
    override val viewModelClass: Class<ScannerViewModel>
        get() = ScannerViewModel::class.java

    /**
     * Created lazily and kept for the fragment's lifetime, so onCreateView returns the same root
     * each time and every callback below reaches the same scanner view.
     */
    private val binding by lazy { FragmentShopNavigationBarcodeScannerBinding.inflate(layoutInflater) }

    companion object {
        fun newInstance() = ShopNavScannerBarcodeFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ScannerHelper.setStatusViewTextNull(binding.root, pl.com.ralmetra.centauros.R.id.zxing_status_view)
        viewFinder = binding.root.findViewById(pl.com.ralmetra.centauros.R.id.zxing_viewfinder_view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onAttach runs before onViewCreated, so onScanListener already holds the host activity
        // when it is passed in here.
        ScannerHelper.setBarcodeCallback(binding.scanScanner, onScanListener)
        ScannerHelper.setDecoderFactory(
            binding.scanScanner,
            listOf(BarcodeFormat.CODE_128, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13)
        )
        // The torch listener and both lambdas read or write the same isTorchOn flag, so the helper
        // sees one consistent torch state.
        ScannerHelper.setTorch(
            binding.scanScanner,
            binding.torch,
            object : DecoratedBarcodeView.TorchListener {
                override fun onTorchOn() {
                    isTorchOn = true
                }

                override fun onTorchOff() {
                    isTorchOn = false
                }
            },
            {
                isTorchOn
            },
            {
               isTorchOn = it
            }
        )

        // Close and cancel both finish the whole host activity, not just this fragment.
        binding.close.setOnClickListener {
            activity?.finish()
        }
        binding.cancelButton.setOnClickListener {
            activity?.finish()
        }
    }

    override fun initUi() {
        Timber.d("ShopNavScannerBarcodeFragment initUi")
    }

    override fun onResume() {
        super.onResume()
        ScannerHelper.resumeScanner(binding.scanScanner)
    }

    override fun onPause() {
        super.onPause()
        ScannerHelper.pauseScanner(binding.scanScanner)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement ScannerActionListener, so every
        // host activity must implement it.
        onScanListener = context as ScannerActionListener
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference on detach keeps the fragment from holding the activity after it
        // leaves it.
        onScanListener = null
    }

    /**
     * Called by the host through ScannerActions to restart decoding on the same scanner view that
     * onResume uses.
     */
    override fun resumeScanner() {
        ScannerHelper.resumeScanner(binding.scanScanner)
    }
}
