/*
 * Shows a titled header above a RecyclerView of filter items and tracks which items are selected,
 * in single-select or multi-select mode. Lists come in through setItems or its two selection
 * variants, which submit to one shared adapter and then re-apply the current layout: a horizontal
 * row when collapsed, or a wrapping flexbox when expanded. After the next draw, the header arrow
 * and click handler are hidden if every item already fits. The selectedFilters set holds the
 * selection, and every change to it is pushed to the adapter through setSelectedItems. Changes are
 * reported to a listener with the item, whether a tap caused it, and whether the item is now
 * selected.
 */
package pl.com.ralmetra.centauros.filterV6.views

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.visibleIfTrue
import pl.com.ralmetra.centauros.databinding.ViewFilterSelectableBinding
import pl.com.ralmetra.centauros.filterV6.adapters.FilterSelectableAdapter
import pl.com.ralmetra.centauros.filterV6.model.FilterItem
import pl.com.ralmetra.centauros.searchV6.model.FacetValue

/**
 * The listener's second argument says whether the change came from a tap, and the third whether
 * the item ends up selected.
 */
private const val USER_CLICKED = true
private const val USER_NOT_CLICKED = false
private const val ITEM_SELECTED = true
private const val ITEM_NOT_SELECTED = false

class FilterSelectableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FilterSelectable {
    private var isSingleSelect: Boolean = false
    private var listExpanded = false
    /**
     * Created once, so the same adapter and its click callback survive layout manager swaps;
     * collapseList and expandList both reattach it.
     */
    private val adapter: FilterSelectableAdapter by lazy {
        FilterSelectableAdapter(true) {
            onItemClicked(it)
        }
    }
    /**
     * The default does nothing, so selection changes made before setOnClickListener are not
     * reported.
     */
    private var listener: (FilterItem, Boolean, Boolean) -> Unit = { _, _, _ -> }
    private var filters: List<FilterItem> = emptyList()
    /**
     * Because this is a set, an item selected twice is stored once.
     */
    private var selectedFilters = mutableSetOf<FilterItem>()

    /**
     * Inflating with this view as parent attaches the layout's views directly as its children.
     */
    val binding: ViewFilterSelectableBinding = ViewFilterSelectableBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Kept as a value so updateFilterHeader can attach or remove this exact handler.
     */
    private val expandOrHideProducts = { _: View ->
        val duration = 100L
        val transition = AutoTransition().apply {
            setDuration(duration)
        }

        if (listExpanded) {
            // When collapsing, the arrow turns back from 180 to 0 degrees; expanding runs the
            // opposite rotation.
            ObjectAnimator.ofFloat(
                binding.filterHeaderIcon,
                "rotation",
                180f,
                0f
            ).start()
            // The transition must start before the layout manager changes, so the resize animates
            // over 100 ms.
            TransitionManager.beginDelayedTransition(binding.filterItems.parent as ViewGroup, transition)
            // The spoken label is rebuilt from the title, a header string and a fold-state string,
            // so it follows each toggle; setTitle starts it with the fold string.
            binding.filterHeader.contentDescription = "${binding.filterHeader.text} ${context.getString(R.string.content_description_header)} ${context.getString(R.string.content_description_filter_header_fold)}"
            collapseList()
        } else {
            ObjectAnimator.ofFloat(
                binding.filterHeaderIcon,
                "rotation",
                0f,
                180f
            ).start()
            TransitionManager.beginDelayedTransition(binding.filterItems.parent as ViewGroup, transition)
            binding.filterHeader.contentDescription = "${binding.filterHeader.text} ${context.getString(R.string.content_description_header)} ${context.getString(R.string.content_description_filter_header_unfold)}"
            expandList()
        }
    }

    init {
        attrs?.let {
            val attributes = context.obtainStyledAttributes(
                it,
                R.styleable.FilterSelectableView,
                defStyleAttr,
                0
            )
            // Attribute 0: header title, attribute 1: single-select flag
            val labelText = attributes.getText(0)
            labelText?.let { setTitle(it) }
            setSingleSelect(attributes.getBoolean(1, false))
            attributes.recycle()
        }

        // Vertical orientation stacks the header above the item list.
        orientation = VERTICAL

        // The header is clickable from the start, but updateFilterHeader may later remove this
        // handler.
        binding.filterItemsHeader.setOnClickListener(expandOrHideProducts)
    }

    override fun setTitle(title: CharSequence) {
        binding.filterHeader.text = title
        binding.filterHeader.contentDescription = "${binding.filterHeader.text} ${context.getString(R.string.content_description_header)} ${context.getString(R.string.content_description_filter_header_fold)}"
    }

    override fun setSingleSelect(isSingleSelect: Boolean) {
        this.isSingleSelect = isSingleSelect
    }

    /**
     * An empty list is ignored, leaving the previous items shown. Once the adapter has applied the
     * new list, the callback re-applies the current layout, scrolls to the start and, before the
     * next frame is drawn, checks whether expanding is still needed.
     */
    fun setItems(list: List<FilterItem>) {
        if (list.isNotEmpty()) {
            filters = list
            adapter.submitList(list) {
                binding.filterItems.apply {
                    if (listExpanded) {
                        expandList()
                    } else {
                        collapseList()
                    }
                    scrollToPosition(0)
                    OneShotPreDrawListener.add(this) { disableExpandingProductsIfAllProductsVisible() }
                }
            }
        }
    }

    override fun setItemsWithSelection(list: List<FilterItem>, selectedItems: List<FilterItem>) {
        // Blank-named items are hidden, but the selection below is matched against the unfiltered
        // list, so a blank-named item can still be selected.
        setItems(list.filter { it.name.isNotBlank() })
        binding.filterItems.itemAnimator = null

        // An empty selectedItems leaves the previous selection untouched. Otherwise only the first
        // matching item is reported, as not user-clicked; toSet keeps list order, so it is the
        // first of selectedItems found in list.
        if (selectedItems.isNotEmpty()) {
            val filteredItems = selectedItems.filter { selectedTag -> selectedTag in list }.toSet()

            selectedFilters.clear()
            selectedFilters += filteredItems
            setSelectedItems(filteredItems)

            if (filteredItems.isNotEmpty())
                listener(filteredItems.first(), USER_NOT_CLICKED, ITEM_SELECTED)
        }
    }

    fun setItemsWithClearSelection(list: List<FilterItem>?, selectedItems: List<FilterItem>) {
        // The counter shows the size of selectedItems as given, before any filtering.
        binding.filterCount.text = selectedItems.size.toString()
        binding.filterCount.visibleIfTrue(selectedItems.isNotEmpty())
        val newList = list?.toMutableList() ?: mutableListOf()
        binding.filterItems.itemAnimator = null

        // Append selected items whose key is not yet present in the list
        selectedItems.forEach {
            val exist = newList.any { itemTag -> (itemTag as? FacetValue)?.key == (it as FacetValue).key }
            if (exist.not()) newList.add(it)
        }

        val namedItems = newList.filter { it.name.isNotBlank() }
        setItems(namedItems)

        val filteredItems = selectedItems.filter { selectedTag -> newList.any { itemTag -> (itemTag as? FacetValue)?.key == (selectedTag as FacetValue).key } }

        // Unlike setItemsWithSelection, an empty selectedItems clears the current selection here.
        selectedFilters.clear()
        selectedFilters += filteredItems.toSet()
        setSelectedItems(filteredItems.toSet())

        if (filteredItems.toSet().isNotEmpty())
            listener(filteredItems.toSet().first(), USER_NOT_CLICKED, ITEM_SELECTED)
    }

    /**
     * The listener is not called, so observers are not told of this reset.
     */
    fun clearSelection() {
        selectedFilters.clear()
        setSelectedItems(emptySet())
    }

    /**
     * Replaces the selection with only emptyItem, without calling the listener.
     */
    fun selectAllProductsOption(emptyItem: FilterItem){
        clearSelection()
        selectedFilters.add(emptyItem)
        setSelectedItems(listOf(emptyItem).toSet())
    }

    override fun setOnClickListener(listener: (FilterItem, Boolean, Boolean) -> Unit) {
        this.listener = listener
    }

    private fun onItemClicked(selectedItem: FilterItem) {
        // In single-select mode, tapping the selected item keeps it selected and reports it again.
        // In multi-select mode, a tap toggles: with {a} selected, tapping a reports a as not
        // selected, and tapping b then reports b as selected.
        when {
            isSingleSelect -> {
                selectedFilters.clear()
                selectedFilters.add(selectedItem)
                listener(selectedItem, USER_CLICKED, ITEM_SELECTED)
            }
            selectedFilters.contains(selectedItem) -> {
                selectedFilters.remove(selectedItem)
                listener(selectedItem, USER_CLICKED, ITEM_NOT_SELECTED)
            }
            else -> {
                selectedFilters.add(selectedItem)
                listener(selectedItem, USER_CLICKED, ITEM_SELECTED)
            }
        }

        setSelectedItems(selectedFilters)
    }

    private fun setSelectedItems(list: Set<FilterItem>) {
        adapter.submitSelectedItems(list)
    }

    /**
     * A horizontal LinearLayoutManager keeps all items on one scrolling row; the adapter is
     * reattached after the swap.
     */
    private fun collapseList() {
        binding.filterItems.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        binding.filterItems.adapter = adapter
        listExpanded = false
    }

    private fun expandList() {
        // The flexbox wraps items onto as many rows as they need.
        binding.filterItems.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        binding.filterItems.adapter = adapter
        listExpanded = true
    }

    /**
     * The cast matches listExpanded because expandList and collapseList set both together.
     * Expanded, a single flex line means everything fits. Collapsed, with 5 items and the last
     * fully visible position 4, nothing is hidden; a result of -1 means no item is fully visible.
     */
    internal fun disableExpandingProductsIfAllProductsVisible() {
        val layoutManager = binding.filterItems.layoutManager
        val disableExpanding = if (listExpanded) {
            val flexBoxLayoutManager = layoutManager as FlexboxLayoutManager
            flexBoxLayoutManager.flexLines.size == 1
        } else {
            val linearLayoutManager = layoutManager as LinearLayoutManager
            val lastVisibleIndex = linearLayoutManager.findLastCompletelyVisibleItemPosition()
            lastVisibleIndex >= 0 && lastVisibleIndex == linearLayoutManager.itemCount - 1
        }
        val newIsExpandable = disableExpanding.not()
        updateFilterHeader(newIsExpandable)
    }

    private fun updateFilterHeader(isExpandable: Boolean) {
        binding.filterHeaderIcon.isVisible = isExpandable
        // takeIf yields null when the list is not expandable, which removes the header's click
        // handler.
        binding.filterItemsHeader.setOnClickListener(expandOrHideProducts.takeIf { isExpandable })
    }
}
