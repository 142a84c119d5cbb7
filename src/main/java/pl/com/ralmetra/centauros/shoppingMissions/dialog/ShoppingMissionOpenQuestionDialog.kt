/*
 * Shows a question as HTML in a bottom sheet and collects a typed answer. The answer counts only
 * when its trimmed text is non-empty. A valid answer is passed trimmed to sendResponse, and then
 * the sheet closes. The caller must set question and sendResponse before the view is created,
 * because onViewCreated reads question once and the Send button reads the callback when pressed.
 * When the dialog is shown, the sheet is forced to its fully expanded state.
 */
package pl.com.ralmetra.centauros.shoppingMissions.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.databinding.DialogShoppingMissionQuestionBinding

class ShoppingMissionOpenQuestionDialog : BottomSheetDialogFragment() {

    /**
     * Created once per fragment instance, so onCreateView returns this same root view every time
     * it is called.
     */
    private val binding: DialogShoppingMissionQuestionBinding by lazy {
        DialogShoppingMissionQuestionBinding.inflate(layoutInflater)
    }

    /**
     * Read only in onViewCreated, so a change made after the view exists is not shown.
     */
    var question: String = ""

    /**
     * If this is still null, Send with valid text closes the sheet without handing the answer to
     * anyone.
     */
    var sendResponse: ((text: String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { di ->
            Handler().postDelayed({
                val bottomSheetDialog = di as BottomSheetDialog
                val sheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // Throws if the bottom sheet container view is not found in the dialog.
                val behavior = BottomSheetBehavior.from(sheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }, 0)
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.subLabel.setHtmlText(question)

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as empty here, so it shows the error and red stroke
                // just like an empty field.
                if (binding.input.text.toString().trim().isNotEmpty()) {
                    binding.errorText.text = null
                    binding.inputLayout.setBoxStrokeColor(resources.getColor(R.color.black_v6))
                } else {
                    binding.inputLayout.setBoxStrokeColor(resources.getColor(R.color.redMain))
                    binding.errorText.text = "Pole nie może być puste"
                }

                // Counts untrimmed characters, so "  ab" shows 4/250; this code only displays the
                // 250, it does not enforce it.
                binding.numberCount.text = "${s?.length ?: 0}/250"
            }
        })

        binding.close.setOnClickListener { dismiss() }

        binding.goNextButton.setOnClickListener {
            val input = binding.input.text.toString().trim()
            // Blank input shows the same error as the watcher and keeps the sheet open.
            if (input.isNotEmpty()) {
                sendResponse?.invoke(input)
                dismiss()
            } else {
                binding.inputLayout.setBoxStrokeColor(resources.getColor(R.color.redMain))
                binding.errorText.text = "Pole nie może być puste"
            }
        }
    }
}
