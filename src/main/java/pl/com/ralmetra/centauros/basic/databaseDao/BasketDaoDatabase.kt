/*
 * Room data-access interface for the basket_item table: reads come either as observable LiveData
 * or as a plain list for direct calls, and inserts use REPLACE, so a row that conflicts with an
 * existing one overwrites it instead of failing.
 */
package pl.com.ralmetra.centauros.basic.databaseDao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import pl.com.ralmetra.centauros.basic.model.BasketItem

@Dao
interface BasketDaoDatabase {
    @Transaction
    @Query("SELECT * FROM basket_item")
    fun getAll(): LiveData<List<BasketItem>>


    @Transaction
    @Query("SELECT * FROM basket_item")
    fun getAllWithoutLiveData(): List<BasketItem>

    /**
     * Returns null when no row has the given productId.
     */
    @Transaction
    @Query("SELECT * FROM basket_item WHERE productId = :productId")
    fun getItemById(productId: Int): BasketItem?

    @Delete
    fun deleteItem(basketItem: BasketItem)

    @Delete
    fun deleteItems(basketItems: List<BasketItem>)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateItem(basketItem: BasketItem)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateItems(basketItem: List<BasketItem>)

    @Transaction
    @Query("DELETE FROM basket_item")
    fun removeAll()

}
