/*
 * Shows a full-screen options menu that the caller prepares by setting anchorView and filling
 * menuItems before the dialog is shown. When the view is created, the close button is aligned with
 * the anchor and the list is rebuilt from menuItems. Tapping an option, the close button or the
 * background dismisses the dialog.
 */
package pl.com.ralmetra.centauros.favorite.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import extensions.fixBackRotation
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout as inflate
import pl.com.ralmetra.centauros.basic.dialog.OptionItem
import pl.com.ralmetra.centauros.R

class OptionsDialogFragment : DialogFragment() {

    /**
     * Only its y position is read, and it becomes the close button's top margin. When it is null,
     * the layout's margins stay unchanged.
     */
    var anchorView: View? = null
    /**
     * Filled by the caller before the dialog is shown; shown in list order each time the view is
     * created.
     */
    val menuItems = mutableListOf<OptionItem>()

    override fun getTheme(): Int {
        return R.style.OptionsDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_options, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stretches the dialog window to fill the screen in both directions, so the layout and its
     * tappable backdrop span the whole window.
     */
    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Aligns the close button vertically with the anchor view
        anchorView?.let { view ->
            (requireView().findViewById<ImageView>(R.id.dialog_options_close).layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(leftMargin, view.y.toInt(), rightMargin, bottomMargin)
            }.also {
                // Assigning the params back triggers a new layout, so the changed margin takes
                // effect.
                requireView().findViewById<ImageView>(R.id.dialog_options_close).layoutParams = it
            }
        }
        requireView().findViewById<ImageView>(R.id.dialog_options_close).setOnClickListener {
            onCloseClick(it)
        }
        (requireView().findViewById<LinearLayout>(R.id.optionsContainer).parent as View).setOnClickListener {
            onBackgroundClick(it)
        }

        // Clearing the container first prevents duplicate rows when the view is created again, for
        // example after a configuration change.
        requireView().findViewById<LinearLayout>(R.id.optionsContainer).removeAllViews()
        menuItems.forEach {
            addOption(it)
        }
    }

    /**
     * Inflates one row into the options container, fills its icon and text from the option's
     * resources and attaches its click handler.
     */
    private fun addOption(option: OptionItem) {
        val view = requireView().findViewById<LinearLayout>(R.id.optionsContainer).inflate(R.layout.item_dialog_option)
        view.findViewById<ImageView>(R.id.dialog_options_icon).setImageResource(option.icon)
        view.findViewById<TextView>(R.id.dialog_options_text).fixBackRotation()
        view.findViewById<TextView>(R.id.dialog_options_text).setText(option.text)
        view.setOnClickListener {
            onOptionClick(option, it)
        }
        requireView().findViewById<LinearLayout>(R.id.optionsContainer).addView(view)
    }

    private fun onOptionClick(option: OptionItem, view: View) {
        this::class

        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onBackgroundClick(view: View) {
        dismiss()
    }

}
