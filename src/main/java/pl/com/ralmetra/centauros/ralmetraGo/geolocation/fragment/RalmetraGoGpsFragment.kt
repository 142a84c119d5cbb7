/*
 * Fills a scrollable layout's title, description and two button labels from a message list chosen
 * by message type, and passes taps on those buttons to the host context through
 * RalmetraGoGpsListener. The listener is set in onAttach and cleared in onDetach, so the click
 * handlers set in initUi do nothing while the fragment is detached.
 */
package pl.com.ralmetra.centauros.ralmetraGo.geolocation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.databinding.FragmentRalmetraGoGpsBinding
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.model.RalmetraGoGpsListener
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessages

@AndroidEntryPoint
class RalmetraGoGpsFragment : Hilt_RalmetraGoGpsFragment() {

    private var listener: RalmetraGoGpsListener? = null
    /**
     * Inflated once, on first access, so onCreateView and initUi work on the same view tree.
     */
    private val binding by lazy { FragmentRalmetraGoGpsBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView {
        return binding.root
    }

    override fun initUi() {
        showMessages()

        binding.buttonGoSettings.setOnClickListener {
            // The safe call turns a tap after onDetach into a no-op instead of a crash.
            listener?.goSettings()
        }

        binding.buttonGoQrScan.setOnClickListener {
            listener?.goScanCode()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement RalmetraGoGpsListener, otherwise this cast throws
        // ClassCastException on attach.
        listener = context as RalmetraGoGpsListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun showMessages() {
        // A null list leaves all four texts as laid out; if several messages share a type the last
        // one wins, and ids of other types are skipped.
        takeAndGoMessagesHelper.listMessages?.forEach { messages ->
            when (TakeAndGoMessageType.getMessageById(messages.id)) {
                TakeAndGoMessageType.SNG_GEO_OFF_HEADER -> {
                    binding.txtTitle.text = setMessage(messages)
                }

                TakeAndGoMessageType.SNG_GEO_OFF_DESCRIPTION -> {
                    binding.txtDescription.text = setMessage(messages)
                }

                TakeAndGoMessageType.SNG_GEO_OFF_BUTTON_GPS -> {
                    binding.buttonGoSettings.text = setMessage(messages)
                }

                TakeAndGoMessageType.SNG_GEO_OFF_BUTTON_SCAN_QR -> {
                    binding.buttonGoQrScan.text = setMessage(messages)
                }

                else -> {
                    //nothing
                }
            }
        }
    }

    /**
     * Returns the message value unchanged.
     */
    private fun setMessage(takeAndGoMessage: TakeAndGoMessages) = takeAndGoMessage.value
}
