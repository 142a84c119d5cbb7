/*
 * Shows six sort options in a horizontal strip and keeps exactly one highlighted after each tap,
 * reporting the matching PremiereSortOrder query string to a callback. initSelectionView installs
 * that callback and marks the starting option. Each tap handler sets all six options and then
 * notifies the callback. clearSelection resets the highlight to popularity without notifying
 * anyone. Every highlight change goes through setSelection, which toggles the view's selected
 * state and switches its text between bold and normal.
 */
package pl.com.ralmetra.centauros.filterV6.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import pl.com.ralmetra.centauros.databinding.ViewFilterSelectionBinding
import pl.com.ralmetra.centauros.news.model.PremiereSortOrder

class FilterSortSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Passing this as the root attaches the inflated layout to this view, so the options become
     * its children.
     */
    val binding = ViewFilterSelectionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Starts as a no-op, so taps before initSelectionView run without error but report nothing.
     */
    private var listener: (selection: String) -> Unit = {}


    init {
        this.orientation = HORIZONTAL

        binding.popularity.setOnClickListener {
            onPopularityClicked()
        }
        binding.highestPrice.setOnClickListener {
            onHighestPriceClicked()
        }
        binding.lowestPrice.setOnClickListener {
            onLowestPriceClicked()
        }
        binding.newest.setOnClickListener {
            onNewestClick()
        }
        binding.nameAZ.setOnClickListener {
            onNameAZClick()
        }
        binding.nameZA.setOnClickListener {
            onNameZAClick()
        }
    }

    /**
     * Matches selection against each order's query string, and the match scrolls to that option. A
     * null or unknown value falls back to popularity without scrolling. Only the matched option's
     * state is set; the other five keep whatever state they had. The listener is stored but not
     * called here.
     */
    fun initSelectionView(selection: String?=null, listener: (selection: String) -> Unit) {
        this.listener = listener
        with(binding) {
            when(selection){
                PremiereSortOrder.DEFAULT.query -> scrollAndSelect(popularity, popularity, true)
                PremiereSortOrder.PRICE_UP.query -> scrollAndSelect(highestPrice, highestPrice, true)
                PremiereSortOrder.PRICE_DOWN.query -> scrollAndSelect(lowestPrice, lowestPrice, true)
                PremiereSortOrder.NAME_UP.query -> scrollAndSelect(nameAZ, nameAZ, true)
                PremiereSortOrder.NAME_DOWN.query -> scrollAndSelect(nameZA, nameZA, true)
                PremiereSortOrder.NEWEST.query -> scrollAndSelect(newest, newest, true)
                else -> setSelection(popularity, popularity, true)
            }
        }
    }

    /**
     * Same visual result as tapping popularity, but the listener is not called.
     */
    fun clearSelection() {
        with(binding) {
            setSelection(popularity, popularity, true)
            setSelection(highestPrice, highestPrice, false)
            setSelection(lowestPrice, lowestPrice, false)
            setSelection(newest, newest, false)
            setSelection(nameAZ, nameAZ, false)
            setSelection(nameZA, nameZA, false)
        }
    }

    /**
     * Every tap handler writes all six states before calling the listener, so the view already
     * shows the new choice when the callback runs.
     */
    private fun onPopularityClicked() {
        with(binding) {
            setSelection(popularity, popularity, true)
            setSelection(highestPrice, highestPrice, false)
            setSelection(lowestPrice, lowestPrice, false)
            setSelection(newest, newest, false)
            setSelection(nameAZ, nameAZ, false)
            setSelection(nameZA, nameZA, false)

            listener(PremiereSortOrder.DEFAULT.query)
        }
    }

    /**
     * The highest-price option reports PRICE_UP.
     */
    private fun onHighestPriceClicked() {
        with(binding) {
            setSelection(popularity, popularity, false)
            setSelection(highestPrice, highestPrice, true)
            setSelection(lowestPrice, lowestPrice, false)
            setSelection(newest, newest, false)
            setSelection(nameAZ, nameAZ, false)
            setSelection(nameZA, nameZA, false)

            listener(PremiereSortOrder.PRICE_UP.query)
        }
    }

    /**
     * The lowest-price option reports PRICE_DOWN.
     */
    private fun onLowestPriceClicked() {
        with(binding) {
            setSelection(popularity, popularity, false)
            setSelection(highestPrice, highestPrice, false)
            setSelection(lowestPrice, lowestPrice, true)
            setSelection(newest, newest, false)
            setSelection(nameAZ, nameAZ, false)
            setSelection(nameZA, nameZA, false)

            listener(PremiereSortOrder.PRICE_DOWN.query)
        }
    }

    private fun onNewestClick() {
        with(binding) {
            setSelection(popularity, popularity, false)
            setSelection(highestPrice, highestPrice, false)
            setSelection(lowestPrice, lowestPrice, false)
            setSelection(newest, newest, true)
            setSelection(nameAZ, nameAZ, false)
            setSelection(nameZA, nameZA, false)

            listener(PremiereSortOrder.NEWEST.query)
        }
    }

    /**
     * The A–Z option reports NAME_UP, and the Z–A handler below reports NAME_DOWN.
     */
    private fun onNameAZClick() {
        with(binding) {
            setSelection(popularity, popularity, false)
            setSelection(highestPrice, highestPrice, false)
            setSelection(lowestPrice, lowestPrice, false)
            setSelection(newest, newest, false)
            setSelection(nameAZ, nameAZ, true)
            setSelection(nameZA, nameZA, false)

            listener(PremiereSortOrder.NAME_UP.query)
        }
    }

    private fun onNameZAClick() {
        with(binding) {
            setSelection(popularity, popularity, false)
            setSelection(highestPrice, highestPrice, false)
            setSelection(lowestPrice, lowestPrice, false)
            setSelection(newest, newest, false)
            setSelection(nameAZ, nameAZ, false)
            setSelection(nameZA, nameZA, true)

            listener(PremiereSortOrder.NAME_DOWN.query)
        }
    }


    /**
     * Passes the option to horizontalScroll.requestChildFocus, which scroll containers use to
     * bring a child into view, and then highlights it.
     */
    fun scrollAndSelect(container: TextView, textView: TextView, isSelected: Boolean) {
        binding.horizontalScroll.requestChildFocus(container, container)
        setSelection(container, textView, isSelected)
    }

    /**
     * Every caller here passes the same view as container and textView, so both assignments hit
     * one view. A null typeface keeps the default family and changes only the style.
     */
    private fun setSelection(container: TextView, textView: TextView, isSelected: Boolean) {
        container.isSelected = isSelected
        textView.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        textView.isSelected = isSelected
    }

}
