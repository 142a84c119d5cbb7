/*
 * Screen for typing a code by hand; the typed text goes to the host activity through onScan,
 * flagged as non-QR input of type MANUAL. The host is captured as the listener in onAttach and
 * cleared in onDetach, so a confirm click while detached reaches nobody. Both the toolbar
 * navigation icon and the keyboard's Go action leave the screen by popping the activity's back
 * stack.
 */
package pl.com.ralmetra.centauros.scanner.interfaces

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import pl.com.ralmetra.centauros.basic.extensions.showKeyboard
import pl.com.ralmetra.centauros.databinding.FragmentScannerManualCodeBinding
import pl.com.ralmetra.centauros.scanner.model.RalmetraGoTypeOfAdding

class ScannerManualCodeFragment : Fragment() {

    lateinit var binding: FragmentScannerManualCodeBinding
    private var onScanListener: ScannerActionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScannerManualCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }


        binding.buttonConfirm.setOnClickListener {
            onScanListener?.onScan(
                value = binding.txtCode.text.toString(),
                isQRCode = false,
                typeOfAdding = RalmetraGoTypeOfAdding.MANUAL
            )
        }

        // Go reuses the confirm button's click, so the text is sent before the screen is popped;
        // returning true marks every IME action as handled.
        binding.txtCode.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                binding.buttonConfirm.performClick()
                activity?.supportFragmentManager?.popBackStack()
            }
            return@OnEditorActionListener true
        })

        // Focus is requested before showKeyboard so the keyboard opens for the code field.
        binding.codeInput.requestFocus()
        showKeyboard()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ScannerActionListener fails here with a
        // ClassCastException.
        onScanListener = context as ScannerActionListener
    }

    override fun onDetach() {
        super.onDetach()
        onScanListener = null
    }

}
