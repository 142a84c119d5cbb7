/*
 * Room data access for the ralmetraGoProducts table, with the same shape as the favorite DAO:
 * LiveData and plain-list reads, REPLACE inserts, and Kotlin helpers that build entities from bare
 * ids. clearListAndUpdate replaces the whole table content with the given entities inside one
 * transaction.
 */
package pl.com.ralmetra.centauros.basic.databaseDao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoEntity

@Dao
abstract class RalmetraGoDaoDatabase {
    @Transaction
    @Query("SELECT * FROM ralmetraGoProducts")
    abstract fun getAllItems(): LiveData<List<RalmetraGoEntity>>

    @Transaction
    @Query("SELECT * FROM ralmetraGoProducts")
    abstract fun getAllItemsWithoutLiveData(): List<RalmetraGoEntity>

    /**
     * Looks up by the evoId column and returns null when no row matches.
     */
    @Transaction
    @Query("SELECT * FROM ralmetraGoProducts WHERE evoId = :productId")
    abstract fun getProductById(productId: Int): RalmetraGoEntity?

    @Delete
    abstract fun deleteItem(ralmetraGoEntity: RalmetraGoEntity)

    /**
     * Overload taking bare ids; each becomes a RalmetraGoEntity built from the id alone.
     */
    fun insertOrUpdateItem(favoriteLocal: List<Int>) {
        insertOrUpdateItems(favoriteLocal.map { RalmetraGoEntity(it) })
    }

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrUpdateItem(ralmetraGoEntity: RalmetraGoEntity)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrUpdateItems(entities: List<RalmetraGoEntity>)

    @Transaction
    @Query("DELETE FROM ralmetraGoProducts")
    abstract fun removeAll()

    fun remove(evoId: Int) {
        deleteItem(RalmetraGoEntity(evoId))
    }

    @Transaction
    open fun clearListAndUpdate(list: List<RalmetraGoEntity>) {
        removeAll()
        insertOrUpdateItems(list)
    }
}
