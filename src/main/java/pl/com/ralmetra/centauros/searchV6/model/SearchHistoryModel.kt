/*
 * A Room entity for one search history entry that holds a query, a product or a category, each
 * nullable.
 */
package pl.com.ralmetra.centauros.searchV6.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import pl.com.ralmetra.centauros.productV2.model.SliderProduct

@Entity
data class SearchHistoryModel(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val query: SearchSuggestion?,
    val product: SliderProduct?,
    val searchCategory: SearchCategory?
)
