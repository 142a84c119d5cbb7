/*
 * Declares a Room database whose single accessor returns the DeliveryPointDao.
 */
package pl.com.ralmetra.centauros.inpost.store.db

import androidx.room.RoomDatabase

import recentpoints.DeliveryPointDao

abstract class RecentlySelectedDeliveryPointsDatabase : RoomDatabase() {
    abstract fun deliveryPointDao(): DeliveryPointDao
}
