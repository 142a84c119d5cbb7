/*
 * Room data access for the favorite table, written as an abstract class so plain Kotlin helpers
 * can sit beside the generated queries. The helpers build FavoriteLocal rows from bare Int ids and
 * pass them to the insert or delete methods Room generates.
 */
package pl.com.ralmetra.centauros.basic.databaseDao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import pl.com.ralmetra.centauros.favorite.model.FavoriteLocal

@Dao
abstract class FavoriteDaoDatabase {
    @Transaction
    @Query("SELECT * FROM favorite")
    abstract fun getAll(): LiveData<List<FavoriteLocal>>

    @Transaction
    @Query("SELECT * FROM favorite")
    abstract fun getAllWithoutLiveData(): List<FavoriteLocal>

    @Transaction
    @Query("SELECT * FROM favorite WHERE productId = :productId")
    abstract fun getItemById(productId: Int): FavoriteLocal?

    @Delete
    abstract fun deleteItem(favoriteLocal: FavoriteLocal)

    /**
     * Overload taking bare ids: each Int is wrapped as FavoriteLocal(it), and all of them are
     * written in one REPLACE insert.
     */
    fun insertOrUpdateItem(favoriteLocal: List<Int>) {
        insertOrUpdateItems(favoriteLocal.map { FavoriteLocal(it) })
    }

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrUpdateItem(favoriteLocal: FavoriteLocal)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrUpdateItems(favoriteLocal: List<FavoriteLocal>)

    @Transaction
    @Query("DELETE FROM favorite")
    abstract fun removeAll()

    fun remove(evoId: Int) {
        deleteItem(FavoriteLocal(evoId))
    }

    /**
     * Open so that Room can override it and run the delete and the reinsert in one transaction. An
     * empty list leaves the table empty.
     */
    @Transaction
    open fun clearListAndUpdate(favoriteLocal: List<Int>) {
        removeAll()
        insertOrUpdateItems(favoriteLocal.map { FavoriteLocal(it) })
    }
}
