package pl.com.ralmetra.centauros.favorite.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A product on the user's favourites list as kept on the phone (table "favorite"), keyed by the
 * product's id.
 */
@Entity(tableName = "favorite")
data class FavoriteLocal(
    @PrimaryKey
    @ColumnInfo(name = "productId")
    val id: Int
)
