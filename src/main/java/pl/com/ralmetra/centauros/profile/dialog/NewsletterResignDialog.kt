/*
 * Shows a yes/no AlertDialog whose buttons forward to callbacks set by the caller. A cancel, such
 * as a back press or a tap outside, goes to a third callback. The HTML text travels in the
 * fragment arguments under KEY_HTML, while the callbacks are plain fields.
 */
package pl.com.ralmetra.centauros.profile.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import pl.com.ralmetra.centauros.R

/**
 * Asks for confirmation before the newsletter is resigned from. The message is the server's
 * confirmation HTML when given (newInstance), else a default text.
 */
class NewsletterResignDialog : DialogFragment() {

    /**
     * Each callback may be null. The button lambdas use safe calls, so an unset callback only
     * closes the dialog.
     */
    private var listener: ((DialogInterface, Int) -> Unit)? = null
    private var listenerNegative: ((DialogInterface, Int) -> Unit)? = null
    private var listenerOutsideClick: (() -> Unit)? = null

    fun setListener(listener: (DialogInterface, Int) -> Unit) {
        this.listener = listener
    }

    fun setListenerNegative(listener: (DialogInterface, Int) -> Unit) {
        this.listenerNegative = listener
    }

    fun setListenerOutsideClick(listener: () -> Unit) {
        this.listenerOutsideClick = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val html = arguments?.getString(KEY_HTML)
        // A missing argument, as with the no-argument constructor, selects the default string.
        // Legacy mode turns the HTML tags into styled text.
        val message = if (html != null) Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) else getString(R.string.rossne_remove_newsletter)
        return AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.yes) { dialog, which -> listener?.invoke(dialog, which) }
            .setNegativeButton(R.string.no) { dialog, which -> listenerNegative?.invoke(dialog, which) }
            .create()
    }

    /**
     * Button presses dismiss rather than cancel the dialog, so this callback runs only for back
     * presses or outside taps.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listenerOutsideClick?.invoke()
    }

    companion object {
        private const val KEY_HTML = "KEY_HTML"

        /**
         * Stores the text in the arguments Bundle, which onCreateDialog reads back.
         */
        fun newInstance(html: String) = NewsletterResignDialog().apply {
            arguments = Bundle().apply { putString(KEY_HTML, html) }
        }
    }
}
