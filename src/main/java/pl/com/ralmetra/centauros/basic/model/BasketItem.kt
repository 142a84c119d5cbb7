/*
 * Room entity for the basket_item table, keyed by the product id stored in the productId column.
 */
package pl.com.ralmetra.centauros.basic.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "basket_item")
data class BasketItem(
    var rossnetId: Int = -1,
    @PrimaryKey
    @ColumnInfo(name = "productId")
    var id: Int = -1,
    var quantity: Int = 0,
    @Transient
    var maxQuantity: Int = -1
) {
    override fun toString(): String {
        return "BasketItem(rossnetId=$rossnetId, id=$id, quantity=$quantity)"
    }
}
