/*
 * Shows a bottom sheet that asks the user to accept the holiday swipe game's rules. The caller
 * sets regulationsLink and agreementListener before showing it. onViewCreated then puts the link
 * into the agreement sentence, builds a numbered three-paragraph body and ties the checkbox to the
 * confirm button and the required hint. Confirm closes the sheet only when the box is ticked, and
 * whatever closes it, onDismiss passes the checkbox state to the listener.
 */
package pl.com.ralmetra.centauros.holidaySwipe

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.NumberIndentSpan
import pl.com.ralmetra.centauros.basic.utils.SaveMovementCheck
import pl.com.ralmetra.centauros.databinding.DialogHolidaySwipeAgreementBinding
import pl.com.ralmetra.centauros.profile.model.UserAgreement

class HolidaySwipeAgreementBottomDialog : BottomSheetDialogFragment() {

    /**
     * Called on each dismissal with the checkbox state, so closing by back or swipe without
     * ticking gives false.
     */
    var agreementListener: ((Boolean) -> Unit)? = null

    private val binding: DialogHolidaySwipeAgreementBinding by lazy {
        DialogHolidaySwipeAgreementBinding.inflate(layoutInflater)
    }

    /**
     * Put into the href as it stands; if left null, the string template writes the text null
     * there.
     */
    var regulationsLink: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (a turned phone, a restored process), the dialog has no link or
        // listener and closes; the screen shows the agreement anew.
        if (agreementListener == null) return dismiss()

        UserAgreement()

        binding.agreementText.setHtmlText(
            "Zapoznałem/łam się z treścią <a href='${regulationsLink}'>regulaminu zabawy</a> \u201cŚwiąteczna lista życzeń\u201d, w tym z klauzulą informacyjną dotyczącą przetwarzania danych osobowych, i akceptuję jego treść."
        )

        // A TextView needs a movement method for taps on the link to be handled.
        binding.agreementText.movementMethod = SaveMovementCheck()

        binding.agreementConfirmButton.setOnClickListener {
            confirmRegistration()
        }

        val bodyText = listOf(
            "Przed Tobą pojawią się różne świąteczne produkty.\n",
            "Jeśli uważasz, że produkt jest odpowiedni dla Ciebie i chcesz go dodać do swojej specjalnej, świątecznej listy przesuń go w prawo. Jeśli uważasz, że produkt nie pasuje do Twojego gustu, przesuń go w lewo.\n",
            "Pod jednym z produktów, który zechcesz dodać do swojej listy, ukryty jest kupon na wyjątkowe świąteczne upominki."
        )

        val text = SpannableStringBuilder()

        // Each paragraph gets a span over only its own appended range, numbered from 1: the second
        // string, i = 1, is labelled 2. The trailing newlines keep each span on its own paragraph.
        bodyText.forEachIndexed { i, s ->
            val start = text.length
            text.append(s)
            text.setSpan(
                NumberIndentSpan(16.dpToPx, 16.dpToPx, i + 1),
                start, text.length,
                0
            )
        }

        binding.agreementBody.text = text

        // Unticking shows the required hint again and disables confirm.
        binding.agreementCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) binding.requiredText.hide()
            else binding.requiredText.show()

            binding.agreementConfirmButton.isEnabled = isChecked
        }
    }

    private fun confirmRegistration() {
        // Without a tick the click does nothing and the sheet stays open.
        if (binding.agreementCheck.isChecked) {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also runs after the early dismiss above, when the listener is null and nothing is
        // reported.
        agreementListener?.invoke(binding.agreementCheck.isChecked)
    }
}
