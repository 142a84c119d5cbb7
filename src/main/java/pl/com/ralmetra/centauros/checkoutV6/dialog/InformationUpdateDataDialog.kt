/*
 * Shows a full-screen dialog that says when product availability was checked, putting the caller's
 * data string into a fixed message. The string comes in through the constructor. onCreateView
 * inflates the binding, and onStart stretches the window to fill its parent. onViewCreated fills
 * in the message and wires the close and OK buttons, and both buttons only dismiss.
 */
package pl.com.ralmetra.centauros.checkoutV6.dialog

import a10.InformationUpdateDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import n90.HtmlFormatter
import pl.com.ralmetra.centauros.R

class InformationUpdateDataDialog(private val data: String? = null) : DialogFragment() {

    /**
     * Assigned in onCreateView, so it can be read only from onViewCreated onward.
     */
    private lateinit var binding: InformationUpdateDataBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InformationUpdateDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Full-screen dialog style resource
    override fun getTheme(): Int = R.style.BottomSheetDialogChangeTheme

    override fun onStart() {
        super.onStart()
        // Runs on every start, once the dialog window exists; a null dialog or window skips the
        // resize.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (a turned phone, a restored process), the dialog has no data and
        // closes.
        if (data == null) return dismiss()

        // The bold tag wraps the data string and the period after it, because a period ends the
        // $data template: data "12:30" gives "<b>12:30.</b>".
        binding.messageText.text = HtmlFormatter.fromHtml(
            "Dostępność produktów sprawdzono <b>$data.</b> " +
            "Dostępność produktów może ulec zmianie."
        )

        with(binding) {
            closeButton.setOnClickListener { onCloseClicked(it) }
            okButton.setOnClickListener { onOkClicked(it) }
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onOkClicked(view: View) {
        dismiss()
    }
}
