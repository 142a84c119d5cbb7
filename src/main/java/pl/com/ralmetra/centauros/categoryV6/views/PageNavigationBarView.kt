/*
 * Renders a page switcher with previous and next arrows, five numbered page slots and two ellipsis
 * markers, and reports the chosen page to a listener. A caller first passes the page count to
 * initPageNavigation, which stores it and lays out the slots for page one. After that, every arrow
 * or slot tap goes through setActiveNumber, which stores the new page, redraws which slots, labels
 * and markers are shown and selected, and then invokes the page-change callback. A slot's tap
 * reads its page number back from its own text, so the labels written by these two methods decide
 * which page each slot opens.
 */
package pl.com.ralmetra.centauros.categoryV6.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import pl.com.ralmetra.centauros.databinding.ViewPageNavigationBarBinding

/**
 * The three constructors match the standard View constructor signatures, and each one attaches the
 * inflated layout and wires the same seven click listeners.
 */
class PageNavigationBarView : ConstraintLayout {

    //region Variables
    val binding: ViewPageNavigationBarBinding by lazy {
        ViewPageNavigationBarBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Receives the page number after each change made through setActiveNumber; while null, taps
     * still update the view but notify no one.
     */
    private var onPageChangeCallback: ((Int) -> Unit)? = null
    /**
     * Total page count as given to initPageNavigation, 0 until then. It chooses between the layout
     * for at most five pages, where every page has its own slot, and the condensed layout with
     * ellipses.
     */
    private var maxPage: Int = 0
    /**
     * Current page, 1-based. It is public and writable, and initPageNavigation only lays the view
     * out while this is 1 or less, so setting it above 1 from outside also blocks later setup.
     */
    var activePage: Int = 1

    //endregion

    //region Constructors
    constructor(context: Context) : super(context) {
        // Reading binding here is what triggers the lazy inflation, so the listeners below refer
        // to views that already exist.
        addView(binding.root)
        with(binding) {
            // The arrows pass activePage plus or minus one straight to setActiveNumber. Staying
            // within 1..maxPage depends on the layout code hiding the left arrow on page 1 and the
            // right arrow on the last page.
            buttonLeft.setOnClickListener { setActiveNumber(activePage - 1) }
            buttonRight.setOnClickListener { setActiveNumber(activePage + 1) }

            // In the condensed layout a slot can stand for different pages over time, e.g. slot 3
            // reads 5 while page 5 of 10 is active. toInt throws NumberFormatException on a label
            // that is not an integer, so slots need numeric text before they are tapped.
            position1.setOnClickListener { setActiveNumber(position1.text.toString().toInt()) }
            position2.setOnClickListener { setActiveNumber(position2.text.toString().toInt()) }
            position3.setOnClickListener { setActiveNumber(position3.text.toString().toInt()) }
            position4.setOnClickListener { setActiveNumber(position4.text.toString().toInt()) }
            position5.setOnClickListener { setActiveNumber(position5.text.toString().toInt()) }
        }
    }

    /**
     * Same setup as the one-argument constructor; this is the signature LayoutInflater uses when
     * the view is declared in XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        addView(binding.root)
        with(binding) {
            buttonLeft.setOnClickListener { setActiveNumber(activePage - 1) }
            buttonRight.setOnClickListener { setActiveNumber(activePage + 1) }

            position1.setOnClickListener { setActiveNumber(position1.text.toString().toInt()) }
            position2.setOnClickListener { setActiveNumber(position2.text.toString().toInt()) }
            position3.setOnClickListener { setActiveNumber(position3.text.toString().toInt()) }
            position4.setOnClickListener { setActiveNumber(position4.text.toString().toInt()) }
            position5.setOnClickListener { setActiveNumber(position5.text.toString().toInt()) }
        }
    }

    /**
     * Same setup again, for callers that also supply a default style attribute.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        addView(binding.root)
        with(binding) {
            buttonLeft.setOnClickListener { setActiveNumber(activePage - 1) }
            buttonRight.setOnClickListener { setActiveNumber(activePage + 1) }

            position1.setOnClickListener { setActiveNumber(position1.text.toString().toInt()) }
            position2.setOnClickListener { setActiveNumber(position2.text.toString().toInt()) }
            position3.setOnClickListener { setActiveNumber(position3.text.toString().toInt()) }
            position4.setOnClickListener { setActiveNumber(position4.text.toString().toInt()) }
            position5.setOnClickListener { setActiveNumber(position5.text.toString().toInt()) }
        }
    }
    //endregion

    fun initPageNavigation(count: Int) {
        // Only set up while still on the first page
        if (activePage > 1) return

        // This does not invoke the callback and does not reset activePage. A second call made
        // after the user has left page 1 returns early and keeps the old maxPage and layout.
        with(binding) {

            this@PageNavigationBarView.maxPage = count
            // Page 1 starts selected whatever the count; resetSelected first clears any highlight
            // left from an earlier layout.
            resetSelected()
            position1.isSelected = true
            // Made visible up front so that a later call with a positive count undoes the GONE set
            // by an earlier call with a count of zero or less.
            root.visibility = VISIBLE

            // A count of zero or below hides the whole bar.
            if (this@PageNavigationBarView.maxPage < 1) {
                root.visibility = GONE
            } else if (this@PageNavigationBarView.maxPage == 1) {
                // For one to five pages each page gets its own slot labelled 1..count, unused
                // slots and both ellipses are hidden, and only the right arrow shows once there
                // are two or more pages.
                dotsLeft.visibility = GONE
                dotsRight.visibility = GONE
                position1.visibility = VISIBLE
                position1.text = "1"
                position2.visibility = GONE
                position3.visibility = GONE
                position4.visibility = GONE
                position5.visibility = GONE
                buttonLeft.visibility = GONE
                buttonRight.visibility = GONE
            } else if (this@PageNavigationBarView.maxPage == 2) {
                dotsLeft.visibility = GONE
                dotsRight.visibility = GONE
                position1.visibility = VISIBLE
                position1.text = "1"
                position2.visibility = VISIBLE
                position2.text = "2"
                position3.visibility = GONE
                position4.visibility = GONE
                position5.visibility = GONE
                buttonLeft.visibility = GONE
                buttonRight.visibility = VISIBLE
            } else if (this@PageNavigationBarView.maxPage == 3) {
                dotsLeft.visibility = GONE
                dotsRight.visibility = GONE
                position1.visibility = VISIBLE
                position1.text = "1"
                position2.visibility = VISIBLE
                position2.text = "2"
                position3.visibility = VISIBLE
                position3.text = "3"
                position4.visibility = GONE
                position5.visibility = GONE
                buttonLeft.visibility = GONE
                buttonRight.visibility = VISIBLE
            } else if (this@PageNavigationBarView.maxPage == 4) {
                dotsLeft.visibility = GONE
                dotsRight.visibility = GONE
                position1.visibility = VISIBLE
                position1.text = "1"
                position2.visibility = VISIBLE
                position2.text = "2"
                position3.visibility = VISIBLE
                position3.text = "3"
                position4.visibility = VISIBLE
                position4.text = "4"
                position5.visibility = GONE
                buttonLeft.visibility = GONE
                buttonRight.visibility = VISIBLE
            } else if (this@PageNavigationBarView.maxPage == 5) {
                dotsLeft.visibility = GONE
                dotsRight.visibility = GONE
                position1.visibility = VISIBLE
                position1.text = "1"
                position2.visibility = VISIBLE
                position2.text = "2"
                position3.visibility = VISIBLE
                position3.text = "3"
                position4.visibility = VISIBLE
                position4.text = "4"
                position5.visibility = VISIBLE
                position5.text = "5"
                buttonLeft.visibility = GONE
                buttonRight.visibility = VISIBLE
            } else if (this@PageNavigationBarView.maxPage > 5) {
                // For more than five pages the first layout shows slots 1, 2 and 5 plus the right
                // ellipsis, with slot 5 labelled as the last page, e.g. labels 1, 2 and 12 for a
                // count of 12. Slots 3 and 4 get their labels later in setActiveNumber.
                dotsLeft.visibility = GONE
                dotsRight.visibility = VISIBLE
                buttonLeft.visibility = GONE
                position1.visibility = VISIBLE
                position1.text = "1"
                position2.visibility = VISIBLE
                position2.text = "2"
                position3.visibility = GONE
                position4.visibility = GONE
                position5.visibility = VISIBLE
                position5.text = this@PageNavigationBarView.maxPage.toString()
                buttonLeft.visibility = GONE
                buttonRight.visibility = VISIBLE
            }
        }
    }

    /**
     * Every tap ends here: it stores the page, clears the highlight, picks a layout from maxPage
     * and the chosen page, then notifies the listener. Labels are only rewritten in the condensed
     * layout; with five or fewer pages it relies on the labels set by initPageNavigation.
     */
    private fun setActiveNumber(selectedNumber: Int) {
        with(binding) {
            // This is stored before the layout runs because the middle-page branch below builds
            // its labels from activePage rather than from the parameter.
            activePage = selectedNumber

            resetSelected()
            // With at most five pages the slot index equals the page number. A value outside 1..5
            // matches no branch, so activePage changes and every slot ends unselected while
            // visibility stays as it was.
            if (maxPage <= 5) {
                // Example: with maxPage 3, page 2 shows slots 1 to 3 and both arrows, and hides
                // slots 4 and 5.
                when (selectedNumber) {
                    1 -> {
                        position1.isSelected = true
                        buttonLeft.visibility = GONE
                        buttonRight.visibility = if (maxPage == 1) GONE else VISIBLE
                        position1.visibility = VISIBLE
                        position2.visibility = if (maxPage > 1) VISIBLE else GONE
                        position3.visibility = if (maxPage > 2) VISIBLE else GONE
                        position4.visibility = if (maxPage > 3) VISIBLE else GONE
                        position5.visibility = if (maxPage > 4) VISIBLE else GONE
                        dotsLeft.visibility = GONE
                        dotsRight.visibility = if (maxPage > 5) VISIBLE else GONE
                    }

                    2 -> {
                        position2.isSelected = true
                        buttonLeft.visibility = VISIBLE
                        buttonRight.visibility = if (maxPage == 2) GONE else VISIBLE
                        position1.visibility = VISIBLE
                        position2.visibility = VISIBLE
                        position3.visibility = if (maxPage > 2) VISIBLE else GONE
                        position4.visibility = if (maxPage > 3) VISIBLE else GONE
                        position5.visibility = if (maxPage > 4) VISIBLE else GONE
                        dotsLeft.visibility = GONE
                        dotsRight.visibility = if (maxPage > 5) VISIBLE else GONE
                    }

                    3 -> {
                        position3.isSelected = true
                        buttonLeft.visibility = VISIBLE
                        buttonRight.visibility = if (maxPage == 3) GONE else VISIBLE
                        position1.visibility = VISIBLE
                        position2.visibility = VISIBLE
                        position3.visibility = VISIBLE
                        position4.visibility = if (maxPage > 3) VISIBLE else GONE
                        position5.visibility = if (maxPage > 4) VISIBLE else GONE
                        dotsLeft.visibility = GONE
                        dotsRight.visibility = GONE
                    }

                    4 -> {
                        position4.isSelected = true
                        buttonLeft.visibility = VISIBLE
                        buttonRight.visibility = if (maxPage == 4) GONE else VISIBLE
                        position1.visibility = VISIBLE
                        position2.visibility = VISIBLE
                        position3.visibility = VISIBLE
                        position4.visibility = VISIBLE
                        position5.visibility = if (maxPage > 4) VISIBLE else GONE
                        dotsLeft.visibility = GONE
                        dotsRight.visibility = GONE
                    }

                    5 -> {
                        position5.isSelected = true
                        buttonLeft.visibility = VISIBLE
                        buttonRight.visibility = GONE
                        position1.visibility = VISIBLE
                        position2.visibility = VISIBLE
                        position3.visibility = VISIBLE
                        position4.visibility = VISIBLE
                        position5.visibility = VISIBLE
                        dotsLeft.visibility = GONE
                        dotsRight.visibility = GONE
                    }
                }
            } else if (maxPage > 5) {
                // Pages 1 to 3 rewrite slots 1 to 4 as 1, 2, 3 and 4, replacing labels left by a
                // window near the end. More slots appear as the page grows: page 2 of 10 shows
                // labels 1, 2, 3 and 10 with the right ellipsis.
                if (selectedNumber == 1) {
                    position1.text = "1"
                    position2.text = "2"
                    position3.text = "3"
                    position4.text = "4"
                    position1.isSelected = true
                    position1.visibility = VISIBLE
                    position2.visibility = VISIBLE
                    position3.visibility = GONE
                    position4.visibility = GONE
                    position5.visibility = VISIBLE
                    dotsLeft.visibility = GONE
                    dotsRight.visibility = VISIBLE
                    buttonLeft.visibility = GONE
                    buttonRight.visibility = VISIBLE
                } else if (selectedNumber == 2) {
                    position1.text = "1"
                    position2.text = "2"
                    position3.text = "3"
                    position4.text = "4"
                    position2.isSelected = true
                    position1.visibility = VISIBLE
                    position2.visibility = VISIBLE
                    position3.visibility = VISIBLE
                    position4.visibility = GONE
                    position5.visibility = VISIBLE
                    dotsLeft.visibility = GONE
                    dotsRight.visibility = VISIBLE
                    buttonLeft.visibility = VISIBLE
                    buttonRight.visibility = VISIBLE
                } else if (selectedNumber == 3) {
                    position1.text = "1"
                    position2.text = "2"
                    position3.text = "3"
                    position4.text = "4"
                    position3.isSelected = true
                    position1.visibility = VISIBLE
                    position2.visibility = VISIBLE
                    position3.visibility = VISIBLE
                    position4.visibility = VISIBLE
                    position5.visibility = VISIBLE
                    dotsLeft.visibility = GONE
                    dotsRight.visibility = VISIBLE
                    buttonLeft.visibility = VISIBLE
                    buttonRight.visibility = VISIBLE
                } else if (selectedNumber == maxPage - 2) {
                    position2.text = (maxPage - 3).toString()
                    position3.text = (maxPage - 2).toString()
                    position4.text = (maxPage - 1).toString()
                    position3.isSelected = true
                    position1.visibility = VISIBLE
                    position2.visibility = VISIBLE
                    position3.visibility = VISIBLE
                    position4.visibility = VISIBLE
                    position5.visibility = VISIBLE
                    dotsLeft.visibility = VISIBLE
                    dotsRight.visibility = GONE
                    buttonLeft.visibility = VISIBLE
                    buttonRight.visibility = VISIBLE
                } else if (selectedNumber == maxPage - 1) {
                    position2.text = (maxPage - 3).toString()
                    position3.text = (maxPage - 2).toString()
                    position4.text = (maxPage - 1).toString()
                    position4.isSelected = true
                    position1.visibility = VISIBLE
                    position2.visibility = GONE
                    position3.visibility = VISIBLE
                    position4.visibility = VISIBLE
                    position5.visibility = VISIBLE
                    dotsLeft.visibility = VISIBLE
                    dotsRight.visibility = GONE
                    buttonLeft.visibility = VISIBLE
                    buttonRight.visibility = VISIBLE
                } else if (selectedNumber == maxPage) {
                    position3.text = (maxPage - 2).toString()
                    position4.text = (maxPage - 1).toString()
                    position5.isSelected = true
                    position1.visibility = VISIBLE
                    position2.visibility = GONE
                    position3.visibility = GONE
                    position4.visibility = VISIBLE
                    position5.visibility = VISIBLE
                    dotsLeft.visibility = VISIBLE
                    dotsRight.visibility = GONE
                    buttonLeft.visibility = VISIBLE
                    buttonRight.visibility = GONE
                } else {
                    // Middle page: show the neighbours around the active page
                    position2.text = (activePage - 1).toString()
                    // activePage equals selectedNumber at this point. For 10 pages, page 5 gives
                    // 4, 5 and 6 in slots 2 to 4 with both ellipses, so the selected page sits in
                    // the centre slot.
                    position3.text = activePage.toString()
                    position4.text = (activePage + 1).toString()
                    position3.isSelected = true
                    position1.visibility = VISIBLE
                    position2.visibility = VISIBLE
                    position3.visibility = VISIBLE
                    position4.visibility = VISIBLE
                    position5.visibility = VISIBLE
                    dotsLeft.visibility = VISIBLE
                    dotsRight.visibility = VISIBLE
                    buttonLeft.visibility = VISIBLE
                    buttonRight.visibility = VISIBLE
                }
            }

            // Fires after every call, including a tap on the page that is already active and a
            // number that matched no branch in the five-or-fewer layout.
            onPageChangeCallback?.invoke(activePage)
        }
    }

    /**
     * Clears the highlight from all five slots; the callers then select the slot for the current
     * page.
     */
    private fun resetSelected() {
        with(binding) {
            position1.isSelected = false
            position2.isSelected = false
            position3.isSelected = false
            position4.isSelected = false
            position5.isSelected = false
        }
    }

    //region Getters and Setters
    fun getOnPageChangeCallback(): ((Int) -> Unit)? = onPageChangeCallback

    /**
     * Replaces any earlier listener, and null stops notifications. Only setActiveNumber reads this
     * field, so setting it does not fire for the current page.
     */
    fun setOnPageChangeCallback(onPageChangeCallback: ((Int) -> Unit)?) {
        this.onPageChangeCallback = onPageChangeCallback
    }

    //endregion
}
