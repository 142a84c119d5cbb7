/*
 * Shows the payment agreement text as a bottom sheet whose links can be tapped. The text is the
 * regulations message found by id in the injected messages helper. onStart sets the sheet to open
 * half expanded with no peek height. Its callback turns a collapse into hiding.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.createClickable
import pl.com.ralmetra.centauros.databinding.DialogTakeAndGoAgreementBinding
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper

@AndroidEntryPoint
class TakeAndGoAgreementDialog : Hilt_TakeAndGoAgreementDialog() {

    /**
     * Set in onCreateView and read in onViewCreated, so it must not be touched before the view is
     * inflated.
     */
    private lateinit var binding: DialogTakeAndGoAgreementBinding

    @Inject
    lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style is set in onCreate, before the dialog is built, so the sheet theme takes
        // effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTakeAndGoAgreementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The sheet behaviour belongs to the view's parent container, which only exists once the
        // dialog is shown, so this runs in onStart.
        val bottomSheet: View = requireView().parent as View
        BottomSheetBehavior.from(bottomSheet).apply {
            // With fit-to-contents off, the half-expanded state covers 44% of the parent's height.
            halfExpandedRatio = 0.44f
            isFitToContents = false
            // A peek height of zero means a collapsed sheet would show nothing.
            setPeekHeight(0, true)
            state = BottomSheetBehavior.STATE_HALF_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A collapse becomes hidden, so dragging below half closes the sheet rather
                    // than leaving it parked out of view.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the message list is null or has no regulations entry, the text is empty and shows no
        // links.
        val linkHtml =
            takeAndGoMessagesHelper.listMessages
                ?.firstOrNull { it.id == TakeAndGoMessageType.SNG_MODAL_REGULATIONS_RULES_PAYU.type }?.value
                ?: ""
        // Each tapped link is opened with an ActionView intent from this dialog's context.
        binding.textDialog.createClickable(linkHtml) { link ->
            ContextCompat.startActivity(requireContext(), ActionView(link), null)
        }
    }

}
