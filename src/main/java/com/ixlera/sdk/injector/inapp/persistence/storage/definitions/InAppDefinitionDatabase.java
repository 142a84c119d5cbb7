/*
 * Lazily builds and caches the single Room database of in-app definitions, "inapp_definitions_db",
 * and exposes its DAO.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class InAppDefinitionDatabase extends RoomDatabase {

    private static InAppDefinitionDatabase instance;

    /**
     * synchronized stops concurrent first calls from building two instances. With the destructive
     * fallback, a schema change that has no migration deletes all stored definitions.
     */
    public static synchronized InAppDefinitionDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    InAppDefinitionDatabase.class, "inapp_definitions_db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    public abstract InAppDefinitionDao inAppDefinitionDao();
}
