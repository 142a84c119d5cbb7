/*
 * Hosts a camera barcode scanner limited to CODE_128, EAN_8 and EAN_13. It shows one of three
 * overlay groups, chosen by the ScannerViewType stored in its arguments, and hands scans and
 * manual-entry requests to the host activity. The host is captured as ScannerActionListener in
 * onAttach and cleared in onDetach, so the listener is already set when onViewCreated wires it
 * into the barcode callback and the manual button. Scanning follows the fragment lifecycle: it
 * resumes in onResume, pauses in onPause, and can also be resumed on demand through resumeScanner.
 */
package pl.com.ralmetra.centauros.scanner.fragments.ralmetraGo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.extensions.setUnderlineText
import pl.com.ralmetra.centauros.databinding.FragmentBarcodeScannerRgoBinding
import pl.com.ralmetra.centauros.scanner.ScannerHelper
import pl.com.ralmetra.centauros.scanner.ScannerViewModel
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActionListener
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActions
import timber.log.Timber

class ScannerBarcodeFragment : BaseFragmentV6<ScannerViewModel>(), ScannerActions {

    override val viewModelClass = ScannerViewModel::class.java
    override val layoutId: Int = 0
    private val binding: FragmentBarcodeScannerRgoBinding by lazy { FragmentBarcodeScannerRgoBinding.inflate(layoutInflater) }

    private var onScanListener: ScannerActionListener? = null

    /**
     * Single record of torch state, starting off; the torch listener callbacks and the getter and
     * setter lambdas passed to ScannerHelper.setTorch all read or write this one flag.
     */
    private var isTorchOn: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ScannerHelper.setStatusViewTextNull(binding.root, R.id.zxing_status_view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to RALMETRA_GO, but a string matching no constant name
        // makes valueOf throw IllegalArgumentException.
        val type = ScannerViewType.valueOf(arguments?.getString(VIEW) ?: ScannerViewType.RALMETRA_GO.name)
        with(binding) {
            //set view
            rgoGroup.visibility = if (type == ScannerViewType.RALMETRA_GO) View.VISIBLE else View.GONE
            shopNavigationGroup.visibility = if (type == ScannerViewType.SHOP_NAVIGATION) View.VISIBLE else View.GONE
            shopNavigationOnlyBottomGroup.visibility = if (type == ScannerViewType.SHOP_NAVIGATION_BOTTOM_ONLY) View.VISIBLE else View.GONE

            // onScanListener is non-null here because onAttach has already run, but it is passed
            // by value, so a later onDetach does not clear what ScannerHelper received.
            ScannerHelper.setBarcodeCallback(scanScanner, onScanListener)
            ScannerHelper.setDecoderFactory(scanScanner, listOf(BarcodeFormat.CODE_128, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13))
            // The listener and both lambdas close over isTorchOn, so the flag follows torch
            // changes from either side.
            ScannerHelper.setTorch(scanScanner, torch, object : DecoratedBarcodeView.TorchListener {
                override fun onTorchOn() {
                    isTorchOn = true
                }

                override fun onTorchOff() {
                    isTorchOn = false
                }
            }, { isTorchOn }, { bool -> isTorchOn = bool })
            scannerManualButton.setUnderlineText()
            ScannerHelper.setManualButton(scannerManualButton, onScanListener)
            // Closing finishes the whole host activity, not just this fragment.
            close.setOnClickListener { activity?.finish() }
        }
    }

    override fun initUi() {
        Timber.d("initUi")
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
        // The host context must implement ScannerActionListener; otherwise this cast throws
        // ClassCastException during attach.
        onScanListener = context as ScannerActionListener
    }

    override fun onDetach() {
        super.onDetach()
        onScanListener = null
    }

    /**
     * Lets the host restart scanning outside the onResume path, through the ScannerActions
     * interface.
     */
    override fun resumeScanner() {
        ScannerHelper.resumeScanner(binding.scanScanner)
    }

    companion object {
        private const val VIEW = "VIEW"

        /**
         * The type is stored under VIEW as its enum name, because onViewCreated reads it back with
         * valueOf; the arguments bundle is kept across fragment recreation.
         */
        fun newInstance(view: ScannerViewType): ScannerBarcodeFragment {
            val scannerRGOFragment = ScannerBarcodeFragment()
            val bundle = Bundle()
            bundle.putString(VIEW, view.name)
            scannerRGOFragment.arguments = bundle
            return scannerRGOFragment
        }
    }
}
