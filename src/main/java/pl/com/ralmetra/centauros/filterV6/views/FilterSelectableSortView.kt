/*
 * Shows a row of sort orders under a clickable header that toggles between a single horizontal
 * scrolling line and a wrapping flexbox grid. Items go through setItems into the adapter. After
 * they are committed, the current layout mode is reapplied and the header is checked to see
 * whether expanding would reveal anything. Clicks reach onItemClicked through the adapter, which
 * stores the selection, notifies the external listener and marks the item in the adapter. The
 * listener's Boolean is true for user clicks and false for selections set in code.
 */
package pl.com.ralmetra.centauros.filterV6.views

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.visibleIfTrue
import pl.com.ralmetra.centauros.databinding.ViewFilterSelectableBinding
import pl.com.ralmetra.centauros.filterV6.adapters.FilterSelectableSortAdapter
import pl.com.ralmetra.centauros.news.model.PremiereSortOrder

class FilterSelectableSortView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), FilterSelectableSort {


    /**
     * Lazy so the adapter exists before the first collapseList or expandList attaches it; each row
     * click is routed to onItemClicked.
     */
    private val adapter: FilterSelectableSortAdapter by lazy { FilterSelectableSortAdapter(::onItemClicked) }

    /**
     * A no-op until setOnClickListener replaces it, so selection calls made earlier are silently
     * dropped.
     */
    private var listener: (PremiereSortOrder, Boolean) -> Unit = { _, _ -> }

    /**
     * Changed only by collapseList and expandList; decides which layout manager
     * disableExpandingProductsIfAllProductsVisible casts to.
     */
    private var listExpanded = false

    private var filters: List<PremiereSortOrder> = listOf()

    private var selectedItem = PremiereSortOrder.DEFAULT

    val binding =
        ViewFilterSelectableBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Toggles the layout mode: rotates the arrow by 180 degrees and animates the parent over 100
     * ms. It also sets the header description to the fold string once collapsed and the unfold
     * string once expanded, matching what setTitle sets for the initial collapsed state.
     */
    private val expandOrHideProducts: (View) -> Unit = {
        val filterProductsTransition = AutoTransition().apply { duration = 100 }
        if (listExpanded) {
            ObjectAnimator.ofFloat(binding.filterHeaderIcon, "rotation", 180f, 0f).start()
            // Must run before collapseList swaps the layout manager, so the transition captures
            // the layout from before the change.
            TransitionManager.beginDelayedTransition(
                binding.filterItems.parent as ViewGroup,
                filterProductsTransition
            )
            binding.filterHeader.contentDescription = "${binding.filterHeader.text} ${context.getString(R.string.content_description_header)} ${context.getString(R.string.content_description_filter_header_fold)}"
            collapseList()
        } else {
            ObjectAnimator.ofFloat(binding.filterHeaderIcon, "rotation", 0f, 180f).start()
            TransitionManager.beginDelayedTransition(
                binding.filterItems.parent as ViewGroup,
                filterProductsTransition
            )
            binding.filterHeader.contentDescription = "${binding.filterHeader.text} ${context.getString(R.string.content_description_header)} ${context.getString(R.string.content_description_filter_header_unfold)}"
            expandList()
        }
    }

    /**
     * Reads the title from the first attribute of the FilterSelectableView styleable, and only
     * when attributes are supplied from XML.
     */
    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.FilterSelectableView,
                defStyleAttr,
                0
            )
            val title = a.getText(0)
            setTitle(title)
            a.recycle()
        }
        orientation = VERTICAL
        // Provisional listener; updateFilterHeader later replaces it or removes it, depending on
        // whether the items fit.
        binding.filterItemsHeader.setOnClickListener { expandOrHideProducts(it) }
        binding.divider.hide()
    }

    override fun setTitle(title: CharSequence) {
        binding.filterHeader.text = title
        binding.filterHeader.contentDescription = "${binding.filterHeader.text} ${context.getString(R.string.content_description_header)} ${context.getString(R.string.content_description_filter_header_fold)}"
    }

    /**
     * An empty list is ignored, so the previous items stay shown.
     */
    fun setItems(list: List<PremiereSortOrder>) {
        if (list.isEmpty().not()) {
            filters = list
            // The commit callback reapplies the current layout mode, which also attaches the
            // adapter on the first call. It then resets scrolling to the start.
            adapter.submitList(list) {
                binding.filterItems.apply {
                    if (listExpanded) {
                        expandList()
                    } else {
                        collapseList()
                    }
                    scrollToPosition(0)
                    // Deferred until the next pre-draw, so flex lines and visible positions
                    // reflect the new items.
                    doOnPreDraw {
                        disableExpandingProductsIfAllProductsVisible()
                    }
                }
            }
        }
    }

    override fun setItemsWithSelection(
        list: List<PremiereSortOrder>,
        selected: PremiereSortOrder
    ) {
        // Blank-named orders are dropped; itemAnimator is cleared so the selection highlight
        // changes without animation.
        setItems(list.filter { it.name.isNotBlank() })
        binding.filterItems.itemAnimator = null
        this.selectedItem = selected
        setSelectedItems(this.selectedItem)
        listener(this.selectedItem, false)
    }

    /**
     * The passed list is never used here; the same six fixed orders are always shown and the count
     * badge is hidden.
     */
    fun setItemsWithClearSelection(selected: PremiereSortOrder) {

        val categoriesList = listOf(
            PremiereSortOrder.DEFAULT,
            PremiereSortOrder.PRICE_UP,
            PremiereSortOrder.PRICE_DOWN,
            PremiereSortOrder.NAME_UP,
            PremiereSortOrder.NAME_DOWN,
            PremiereSortOrder.NEWEST
        )

        binding.filterCount.visibleIfTrue(value = false)
        val categoriesListToAdd = categoriesList.toMutableList()
        with(binding) {
            filterItems.itemAnimator = null
            setItems(categoriesListToAdd.filter { it.name.isNotBlank() })
            this@FilterSelectableSortView.selectedItem = selected
            setSelectedItems(selected)
        }
        listener(this.selectedItem, false)
    }

    /**
     * Resets to DEFAULT without notifying the listener.
     */
    fun clearSelection() {
        selectedItem= PremiereSortOrder.DEFAULT
        setSelectedItems(this.selectedItem)
    }

    override fun setOnClickListener(listener: (PremiereSortOrder, Boolean) -> Unit) {
        this.listener = listener
    }

    /**
     * @param selectedItem Reflects current selection state.
     */
    private fun onItemClicked(selectedItem: PremiereSortOrder) {
        this.selectedItem = selectedItem
        listener(this.selectedItem, true)
        setSelectedItems(this.selectedItem)
    }

    /**
     * Mark as selected provided item.
     * @param selectedItem Reflects current selection state.
     */
    private fun setSelectedItems(selectedItem: PremiereSortOrder) {
        adapter.submitSelectedItems(selectedItem)
    }

    private fun collapseList() {
        binding.filterItems.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.filterItems.adapter = adapter
        listExpanded = false
    }

    private fun expandList() {
        binding.filterItems.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        binding.filterItems.adapter = adapter
        listExpanded = true
    }

    /**
     * Checks whether every item already fits. When expanded, that means exactly one flex line.
     * When collapsed, the last completely visible position must be the last item. For example,
     * with 6 items and position 5 fully visible, the header becomes non-expandable. A negative
     * position, meaning no item is fully visible, counts as not fitting.
     */
    internal fun disableExpandingProductsIfAllProductsVisible() {
        val manager = binding.filterItems.layoutManager
        val lastItemPosition = if (listExpanded) {
            (manager as FlexboxLayoutManager).flexLines.size == 1
        } else {
            with(manager as LinearLayoutManager) {
                val lastVisibleItemPosition = findLastCompletelyVisibleItemPosition()
                if (lastVisibleItemPosition >= 0) {
                    lastVisibleItemPosition == itemCount - 1
                } else {
                    false
                }
            }
        }
        // Despite its name, lastItemPosition is a Boolean meaning all items fit, so it is negated
        // here.
        updateFilterHeader(lastItemPosition.not())
    }

    /**
     * When false, the arrow is hidden and the click listener is removed, so the header cannot
     * toggle.
     */
    private fun updateFilterHeader(isExpandable: Boolean) {
        binding.filterHeaderIcon.isVisible = isExpandable
        binding.filterItemsHeader.setOnClickListener(
            if (isExpandable) View.OnClickListener { expandOrHideProducts(it) } else null
        )
    }
}
