/*
 * Shows filter items as selectable colour chips under a collapsible header, and reports each
 * selection change to one listener. Adapter taps come back through onItemClicked, which updates
 * the shared selectedFilters set and then pushes it back into the adapter. Collapsed, the items
 * sit in one horizontal row; tapping the header swaps in a wrapping flexbox layout with an
 * animated transition. Once, before the first draw, the toggle is hidden when every item already
 * fits in the collapsed row.
 */
package pl.com.ralmetra.centauros.filterV6.views

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import android.widget.LinearLayout
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ViewFilterColorSelectableBinding
import pl.com.ralmetra.centauros.filterV6.adapters.FilterColorSelectableAdapter
import pl.com.ralmetra.centauros.filterV6.model.FilterItem

/**
 * These are the listener's two Boolean arguments: the first says whether a user tap caused the
 * change, the second whether the item is now selected.
 */
private const val USER_CLICKED = true
private const val USER_NOT_CLICKED = false
private const val ITEM_SELECTED = true
private const val ITEM_NOT_SELECTED = false

class FilterSelectableColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FilterSelectable {

    /**
     * The adapter is created on first use, which is collapseList in init, and every item tap it
     * reports is routed into onItemClicked.
     */
    private val adapter by lazy {
        FilterColorSelectableAdapter {
            onItemClicked(it)
        }
    }

    val binding = ViewFilterColorSelectableBinding.inflate(LayoutInflater.from(context), this)

    private var isSingleSelect = false // only one option of this filter can be selected at a time

    private var listener: ((FilterItem, Boolean, Boolean) -> Unit) = { _, _, _ -> }
    private var filters = listOf<FilterItem>()
    private var listExpanded = false

    /**
     * This set holds the current selection and decides whether a tap selects or deselects; each
     * method that changes it then mirrors it into the adapter through setSelectedItems.
     */
    private val selectedFilters = mutableSetOf<FilterItem>()

    /**
     * The header tap handler switches between the two layouts, turns the arrow icon between 90 and
     * 270 degrees, and sets the header's spoken description to the fold or unfold wording.
     */
    private val expandOrHideProducts: (View) -> Unit = {
        val transition = AutoTransition().apply {
            duration = 100
        }

        if (listExpanded) {
            ObjectAnimator.ofFloat(binding.filterHeaderIcon, "rotation", 270f, 90f).start()

            // The transition starts before the layout manager changes, so the resulting size
            // change is animated over the 100 ms set above.
            TransitionManager.beginDelayedTransition(binding.filterItems.parent as ViewGroup, transition)

            binding.filterHeader.contentDescription = binding.filterHeader.text.toString()
                .plus(" ${context.getString(R.string.content_description_header)}")
                .plus(" ${context.getString(R.string.content_description_filter_header_fold)}")

            collapseList()

        } else {
            ObjectAnimator.ofFloat(binding.filterHeaderIcon, "rotation", 90f, 270f).start()

            TransitionManager.beginDelayedTransition(binding.filterItems.parent as ViewGroup, transition)

            binding.filterHeader.contentDescription = binding.filterHeader.text.toString()
                .plus(" ${context.getString(R.string.content_description_header)}")
                .plus(" ${context.getString(R.string.content_description_filter_header_unfold)}")

            expandList()
        }
    }

    init {
        attrs?.let {
            // Index 0 is read as the title and index 1 as the single-select flag, which is false
            // when absent.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.FilterSelectableView, defStyleAttr, 0)
            setTitle(typedArray.getText(0))
            setSingleSelect(typedArray.getBoolean(1, false))
            typedArray.recycle()
        }
        orientation = VERTICAL
        binding.filterItemsHeader.setOnClickListener(expandOrHideProducts)

        // The view starts collapsed, which also attaches the adapter and gives the pre-draw check
        // below the LinearLayoutManager it casts to.
        collapseList()

        // divider between items
        val dividerItemDecoration = DividerItemDecoration(binding.filterItems.context, LinearLayoutManager.VERTICAL)
        ContextCompat.getDrawable(context, R.drawable.white_background_top_divider)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.filterItems.addItemDecoration(dividerItemDecoration)

        // The check runs once, just before the first draw, when item positions are known; later
        // item changes do not repeat it.
        OneShotPreDrawListener.add(binding.filterItems) { disableExpandingProductsIfAllProductsVisible() }
    }

    override fun setTitle(title: CharSequence) {
        binding.filterHeader.text = title
        // The header is described with the fold wording, which matches the collapsed start state.
        binding.filterHeader.contentDescription = binding.filterHeader.text.toString()
            .plus(" ${context.getString(R.string.content_description_header)}")
            .plus(" ${context.getString(R.string.content_description_filter_header_fold)}")
    }

    override fun setSingleSelect(isSingleSelect: Boolean) {
        this.isSingleSelect = isSingleSelect
    }

    fun setItems(list: List<FilterItem>) {
        // An empty list is ignored, leaving the previous items in place.
        if (list.isNotEmpty()) {
            filters = list
            adapter.submitList(list)
        }
    }

    override fun setItemsWithSelection(list: List<FilterItem>, selectedItems: List<FilterItem>) {
        // Blank-named items are not displayed, but the selection below is matched against the full
        // list.
        setItems(list = list.filter { it.name.isNotBlank() })
        // An empty selection leaves the current one untouched; otherwise it replaces it, and only
        // the first item is reported as not user-driven, so [A, X] with X absent keeps {A} and
        // reports (A, false, true).
        if (selectedItems.isNotEmpty()) {
            val selected = selectedItems.filter { it in list }.toSet()
            selectedFilters.clear()
            selectedFilters.addAll(selected)
            setSelectedItems(selected)
            if (selected.isNotEmpty()) {
                listener.invoke(selected.first(), USER_NOT_CLICKED, ITEM_SELECTED)
            }
        }
    }

    /**
     * The selection is reset in the adapter without notifying the listener.
     */
    fun clearSelection() {
        selectedFilters.clear()
        setSelectedItems(emptySet())
    }

    /**
     * emptyItem becomes the only selection, again without notifying the listener.
     */
    fun selectAllProductsOption(emptyItem: FilterItem) {
        clearSelection()
        selectedFilters.add(emptyItem)
        setSelectedItems(listOf(emptyItem).toSet())
    }

    override fun setOnClickListener(listener: (FilterItem, Boolean, Boolean) -> Unit) {
        this.listener = listener
    }

    private fun onItemClicked(selectedItem: FilterItem) {
        // A single-select tap replaces the whole selection, so tapping the already selected item
        // reports it as selected again; otherwise the tap toggles that item.
        if (isSingleSelect) {
            selectedFilters.clear()
            selectedFilters.add(selectedItem)
            listener.invoke(selectedItem, USER_CLICKED, ITEM_SELECTED)
        } else {
            if (selectedFilters.contains(selectedItem)) {
                selectedFilters.remove(selectedItem) // deselect filter when user click and filter was already selected
                listener.invoke(selectedItem, USER_CLICKED, ITEM_NOT_SELECTED)
            } else {
                selectedFilters.add(selectedItem)
                listener.invoke(selectedItem, USER_CLICKED, ITEM_SELECTED)
            }
        }
        setSelectedItems(selectedFilters)
    }

    private fun setSelectedItems(list: Set<FilterItem>) {
        adapter.submitSelectedItems(list)
    }

    private fun collapseList() {
        // The collapsed state is a single horizontal row, and the adapter is reattached after each
        // layout manager swap.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.filterItems.layoutManager = layoutManager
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

    private fun disableExpandingProductsIfAllProductsVisible() {
        val allItemsCount = binding.filterItems.layoutManager!!.itemCount
        val lastVisibleItem = (binding.filterItems.layoutManager!! as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        // For example, with 5 items and position 4 fully visible, the toggle is hidden. A single
        // fully visible item (position 0) hides it too, while no items (-1) keep it active.
        if (lastVisibleItem >= 0 && lastVisibleItem == allItemsCount - 1) {
            // With the icon gone and no click listener, the header can no longer toggle, so the
            // list stays in its collapsed row.
            binding.filterHeaderIcon.visibility = GONE
            binding.filterItemsHeader.setOnClickListener(null)
        } else {
            binding.filterHeaderIcon.visibility = VISIBLE
            binding.filterItemsHeader.setOnClickListener(expandOrHideProducts)
        }
    }
}
