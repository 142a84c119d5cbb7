/*
 * Collects a BLIK code from a text field and forwards it to the hosting context when the confirm
 * button is pressed. The host must implement BlikActionListener. The listener is taken in onAttach
 * and cleared in onDetach, so a click after detaching is ignored.
 */
package pl.com.ralmetra.centauros.payment.fragmets

import pl.com.ralmetra.centauros.databinding.FragmentBlikCodeBinding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import androidx.fragment.app.Fragment as BaseFragment
import pl.com.ralmetra.centauros.payment.interfaces.BlikActionListener

@AndroidEntryPoint
class BlikCodeFragment : BaseFragment() {

    lateinit var binding: FragmentBlikCodeBinding
    var blikActionListener: BlikActionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host context does not implement the
        // listener, so the fragment cannot attach to any other host.
        blikActionListener = context as BlikActionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBlikCodeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener {
            val blikCode = binding.blikCodeInput.text.toString()
            // Only the length is checked here. Any six characters pass, while five or seven show
            // the error on the field instead.
            if (blikCode.length == 6)
                blikActionListener?.blikCodeSelected(blikCode)
            else
                binding.blikCodeInput.error = getString(R.string.blik_code_invalid)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        blikActionListener = null
    }
}
