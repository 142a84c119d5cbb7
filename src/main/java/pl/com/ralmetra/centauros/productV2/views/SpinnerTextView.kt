/*
 * Shows the current opinion sort order as a clickable label and lets the user pick another from a
 * popup menu. The init block fills a default list of five sort types and displays the first;
 * setItems replaces only the list used by the next popup, not the text already shown. Each click
 * builds a fresh PopupMenu whose item ids are list indices, so a selection maps back to items by
 * index, updates the label and calls the registered listener.
 */
package pl.com.ralmetra.centauros.productV2.views

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.productV2.model.OpinionSortType

class SpinnerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private var onItemSelectedListener: ((OpinionSortType) -> Unit)? = null
    private var items: List<OpinionSortType> = listOf()
    private val prefixText = "Sortowanie wg "
    private var arrowDrawable: Drawable? = ContextCompat.getDrawable(
        context, R.drawable.redesign23_arrow_down_v2
    )

    init {
        items = listOf(
            OpinionSortType.ExternalUpdatedAtDesc,
            OpinionSortType.ExternalUpdatedAtAsc,
            OpinionSortType.GradeDesc,
            OpinionSortType.GradeAsc,
            OpinionSortType.VotesDesc,
        )

        setText(items.first())

        setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null)
        // Gap between the text and the arrow drawable, in pixels.
        compoundDrawablePadding = 12

        setOnClickListener {
            showPopupMenu()
        }
    }

    fun setItems(items: List<OpinionSortType>) {
        this.items = items
    }

    fun setOnItemSelectedListener(listener: (OpinionSortType) -> Unit) {
        onItemSelectedListener = listener
    }

    private fun showPopupMenu() {
        val popupMenu = PopupMenu(context, this)
        // Aligns the popup to the end of the anchor through the hidden popup helper
        try {
            val fields = popupMenu.javaClass.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field.get(popupMenu)
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                    val setGravity = classPopupHelper.getDeclaredMethod(
                        "setGravity"
                        , Int::class.javaPrimitiveType
                    )
                    setGravity.invoke(menuPopupHelper, Gravity.END)
                    break
                }
            }
        } catch (exception: Exception) {
            // If the helper field or setGravity cannot be reached, the error is printed and the
            // menu still opens with its default alignment.
            exception.printStackTrace()
        }

        // Both id and order equal the list index, which the click listener relies on to look the
        // item up.
        items.forEachIndexed { index, item ->
            popupMenu.menu.add(0, index, index, item.sortName)
        }

        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            val selectedItem = items[menuItem.itemId]
            setText(
                selectedItem = selectedItem
            )

            onItemSelectedListener?.invoke(selectedItem)
            // Returning true marks the menu click as handled.
            true
        }
        popupMenu.show()
    }

    /**
     * The template adds a space after prefixText, which already ends in one; the bold span starts
     * at prefixText.length, so it covers that extra space and the whole sort name while the prefix
     * stays normal weight.
     */
    fun setText(selectedItem: OpinionSortType) {
        "$prefixText ${selectedItem.sortName}"
            .let {
                SpannableString(it).apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        prefixText.length,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }.also(::setText)
    }
}
