/*
 * Sets out storage for search history: an observable read and a blocking read of all entries,
 * insert-or-update, single removal and clearing everything.
 */
package pl.com.ralmetra.centauros.searchV6.db

import androidx.lifecycle.LiveData
import pl.com.ralmetra.centauros.searchV6.model.SearchHistoryModel

abstract class SearchSuggestionDatabase {
    abstract fun getAll(): LiveData<List<SearchHistoryModel>>

    abstract fun getAllSync(): List<SearchHistoryModel>


    abstract fun insertOrUpdateItem(favoriteLocal: SearchHistoryModel)

    abstract fun remove(searchHistoryModel: SearchHistoryModel)

    abstract fun removeAll()
}
