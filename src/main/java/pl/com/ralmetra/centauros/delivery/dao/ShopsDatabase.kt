/*
 * Opens the Room database that stores ShopInformationV5 rows and hands out one shared instance per
 * process.
 */
package pl.com.ralmetra.centauros.delivery.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

/**
 * Raising the version with no migration makes fallbackToDestructiveMigration drop the table and
 * recreate it, so all saved shops are lost.
 */
@Database(entities = arrayOf(ShopInformationV5::class), version = 7, exportSchema = false)
@TypeConverters(ShopsDaoConverter::class)
abstract class ShopsDatabase : RoomDatabase() {
    abstract fun shops(): RecentlyChoosedShopsDao

    companion object {

        @Volatile
        private var INSTANCE: ShopsDatabase? = null
        private val LOCK = Any()

        operator fun invoke(context: Context) = INSTANCE ?: synchronized(LOCK) {
            INSTANCE ?: buildDatabase(context).also {
                INSTANCE = it
            }

        }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context, ShopsDatabase::class.java, "ShopInformationV5-choosed_list.db")
                .fallbackToDestructiveMigration()
                .build()
    }
}
