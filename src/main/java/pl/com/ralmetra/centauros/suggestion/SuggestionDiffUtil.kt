/*
 * Tells DiffUtil how two suggestion lists differ when SuggestionAdapter.items is replaced. Two
 * items count as the same row when their classes share a simple name. areContentsTheSame then
 * decides whether that row must be rebound.
 */
package pl.com.ralmetra.centauros.suggestion

import androidx.recyclerview.widget.DiffUtil
import pl.com.ralmetra.centauros.suggestion.model.SuggestionItem

class SuggestionDiffUtil(
    private val oldList: List<SuggestionItem>,
    private val newList: List<SuggestionItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // Compares only the class, so any two items of the same subtype are treated as one moved
        // or changed row.
        return old::class.java.simpleName == new::class.java.simpleName
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // Products and inspirations compare by id only. Empty pairs fall to else, so an Empty row
        // is always reported as changed and rebound.
        return when {
            old is SuggestionItem.Header && new is SuggestionItem.Header -> old.title == new.title
            old is SuggestionItem.Suggestion && new is SuggestionItem.Suggestion -> with(old) {
                name == new.name && icon == new.icon && categoryId == new.categoryId &&
                        subtitle == new.subtitle && query == new.query
            }
            old is SuggestionItem.Product && new is SuggestionItem.Product -> old.id == new.id
            old is SuggestionItem.Inspiration && new is SuggestionItem.Inspiration -> old.id == new.id
            else -> false
        }
    }
}
