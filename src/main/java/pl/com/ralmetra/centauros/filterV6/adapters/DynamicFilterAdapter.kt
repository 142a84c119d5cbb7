/*
 * Renders one multi-select filter widget per search facet and tracks which values of each facet
 * the user has chosen, keyed by facet key. Assigning facets diffs the old list against the new one
 * so only the changed rows update, while assigning selectedValues redraws every row. Each row's
 * widget reports clicks back through selectValue. That method builds a new selection map, stores
 * it (which triggers a redraw), and passes it to the listener, or passes null once nothing is
 * selected.
 */
package pl.com.ralmetra.centauros.filterV6.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.databinding.DynamicFilterItemBinding
import pl.com.ralmetra.centauros.searchV6.model.Facet
import pl.com.ralmetra.centauros.searchV6.model.FacetValue

/**
 * Receives the whole selection map after every change, or null when no facet has any selected
 * value.
 */
class DynamicFilterAdapter(
    private val listener: (Map<String, List<FacetValue>>?) -> Unit,
) :
    RecyclerView.Adapter<DynamicFilterAdapter.DynamicFilterHolder>() {

    var facets: List<Facet> = emptyList()
        set(value) {
            // The diff has to be computed while field still holds the old list. Dispatching after
            // the assignment lets the RecyclerView read the new list.
            val diffResult = DiffUtil.calculateDiff(
                FacetDiffCallback(
                    field,
                    value
                )
            )
            field = value
            diffResult.dispatchUpdatesTo(this)
        }

    /**
     * Maps each facet key to the values chosen in that facet. selectValue removes keys whose lists
     * become empty instead of leaving them with empty lists.
     */
    var selectedValues: Map<String, MutableList<FacetValue>> = mutableMapOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun selectValue(facetKey: String, value: FacetValue, isSelected: Boolean) {
        // The outer map is copied so that the setter fires and redraws. The value lists inside are
        // the same objects as in the previous map.
        val newSelectedValues = selectedValues.toMutableMap()
        val values = newSelectedValues.getOrPut(facetKey) { mutableListOf() }
        if (isSelected) {
            values.add(value)
        } else {
            values.remove(value)
            // For example, removing the last value of "color" drops the "color" key. If no keys
            // remain, the listener receives null.
            if (values.isEmpty()) newSelectedValues.remove(facetKey)
        }
        selectedValues = newSelectedValues
        listener.invoke(newSelectedValues.values.takeIf { it.isNotEmpty() }?.let {
            newSelectedValues
        })
    }

    inner class DynamicFilterHolder(private val binding: DynamicFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(facet: Facet, selectedValues: List<FacetValue>) {
            binding.filer.apply {
                facet.also { facet ->
                    setTitle(facet.name)
                    setSingleSelect(false)
                    setItemsWithClearSelection(
                        facet.values,
                        selectedValues
                    )
                    setOnClickListener { item, isSelect, selectAll ->
                        if (isSelect) {
                            selectValue(facetKey = facet.key, value = item as FacetValue, isSelected = selectAll)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicFilterHolder {
        val binding =
            DynamicFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DynamicFilterHolder(binding)
    }

    override fun onBindViewHolder(holder: DynamicFilterHolder, position: Int) {
        val facet = facets[position]
        // Facets with no chosen values are bound with an empty list.
        val selectedValuesList = selectedValues[facet.key] ?: listOf()
        holder.bind(facet, selectedValuesList)
    }

    override fun getItemCount(): Int {
        return facets.size
    }
}
