/*
 * Room database that stores basket items, favorites, search history and RalmetraGo entities in one
 * file, basketDatabase.db, with one DAO accessor per area that Room implements. The companion
 * object holds one lazily built instance. getInstance creates it on the first call under a
 * class-level lock and returns the same object after that. destroyInstance closes it and clears
 * the field, so the next getInstance builds a fresh one.
 */
package pl.com.ralmetra.centauros.basic.helpers

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import pl.com.ralmetra.centauros.basic.databaseDao.BasketDaoDatabase
import pl.com.ralmetra.centauros.basic.databaseDao.FavoriteDaoDatabase
import pl.com.ralmetra.centauros.basic.databaseDao.RalmetraGoDaoDatabase
import pl.com.ralmetra.centauros.basic.databaseDao.SearchSuggestionConverter
import pl.com.ralmetra.centauros.basic.databaseDao.SliderProductConverter
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.favorite.model.FavoriteLocal
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoEntity
import pl.com.ralmetra.centauros.searchV6.db.SearchSuggestionDatabase
import pl.com.ralmetra.centauros.searchV6.model.SearchHistoryModel

/**
 * Version 5 is reached from version 1 through four chained auto migrations built from the exported
 * schemas. If the version is raised without a matching AutoMigration, there is no migration path,
 * and the destructive fallback in getInstance drops and recreates every table, losing stored
 * baskets and favorites.
 */
@Database(
    entities = [BasketItem::class, FavoriteLocal::class, SearchHistoryModel::class, RalmetraGoEntity::class],
    exportSchema = true,
    autoMigrations = [AutoMigration(from = 1, to = 2), AutoMigration(from = 2, to = 3), AutoMigration(from = 3, to = 4), AutoMigration(from = 4, to = 5)],
    version = 5,
)
@TypeConverters(SliderProductConverter::class, SearchSuggestionConverter::class)
abstract class BasketDatabase : RoomDatabase() {

    abstract fun basketDao(): BasketDaoDatabase
    abstract fun favoriteDaoDatabase(): FavoriteDaoDatabase
    abstract fun searchSuggestionDatabase(): SearchSuggestionDatabase
    abstract fun ralmetraGoDaoDatabase(): RalmetraGoDaoDatabase

    companion object {
        /**
         * Volatile makes an instance built by one thread visible to the unlocked null check in
         * other threads.
         */
        @Volatile
        private var INSTANCE: BasketDatabase? = null

        fun getInstance(context: Context): BasketDatabase {
            if (INSTANCE == null) {
                synchronized(BasketDatabase::class) {
                    // another thread may have built the database while this one waited for the lock
                    if (INSTANCE == null) {
                        // The application context keeps the singleton from holding on to an
                        // Activity.
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext, BasketDatabase::class.java, "basketDatabase.db"
                        )
                            .fallbackToDestructiveMigration()
                            .build()
                    }
                }
            }
            return INSTANCE!!
        }

        /**
         * This closes the open database and drops the reference. The next getInstance
         * call builds a new one.
         */
        fun destroyInstance() {
            synchronized(BasketDatabase::class) {
                INSTANCE?.close()
                INSTANCE = null
            }
        }
    }
}
