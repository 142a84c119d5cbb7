/*
 * Reads and writes the recently chosen shops table, with reactive and blocking variants.
 */
package pl.com.ralmetra.centauros.delivery.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Flowable
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

@Dao
interface RecentlyChoosedShopsDao {
    /**
     * Same query as getAllShops, but the Flowable emits again whenever the table changes.
     */
    @Query("SELECT * FROM recently_choosed_shops")
    fun getAll(): Flowable<List<ShopInformationV5>>

    /**
     * Blocking; must not run on the main thread.
     */
    @Query("SELECT * FROM recently_choosed_shops")
    fun getAllShops(): List<ShopInformationV5>

    /**
     * IGNORE skips a shop whose primary key already exists rather than replacing it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg shop: ShopInformationV5): Completable

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertShop(shop: ShopInformationV5)

}
