/*
 * Room table row that stores a product id under the column evoId, with a quantity that defaults to
 * one.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ralmetraGoProducts")
data class RalmetraGoEntity(
        @PrimaryKey
        @ColumnInfo(name = "evoId")
        val id: Int,
        val quantity: Int = 1
) {
    /**
     * Equality and hashing use only id, so rows with the same id but different quantities count as
     * equal.
     */
    override fun equals(other: Any?): Boolean =
            if (this === other) true
            else if (other is RalmetraGoEntity) id == other.id
            else false

    override fun hashCode() = id
}
