/*
 * A dialog with opinion information, whose confirm button and close button both dismiss it. Links
 * inside its information text respond to taps.
 */
package pl.com.ralmetra.centauros.productV2.views

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.DialogOpinionBinding

@AndroidEntryPoint
class OpinionDialog : Hilt_OpinionDialog() {

    private lateinit var binding: DialogOpinionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the custom bottom sheet
        // theme applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attaching because the fragment places the returned root itself.
        binding = DialogOpinionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonConfirm.setOnClickListener {
            dismiss()
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Without this movement method, link spans in the text would display but not react to
        // taps.
        binding.information.movementMethod = LinkMovementMethod.getInstance()
    }
}
