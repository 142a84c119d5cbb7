/*
 * Declares how three database-backed helpers are built: DatabaseHelper from a Context, and
 * SearchedPhrasesHelper and CrmProductHelper from a Context plus a DatabaseHelper. Each method
 * constructs a new object with new, and @Singleton lets a component reuse one instance. The
 * @Inject marks also make these methods run when a module instance is member-injected.
 */
package pl.com.ralmetra.centauros.basic.modules;

import android.content.Context;

import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.com.ralmetra.centauros.basic.helpers.CrmProductHelper;
import pl.com.ralmetra.centauros.basic.helpers.DatabaseHelper;
import pl.com.ralmetra.centauros.basic.helpers.SearchedPhrasesHelper;

@dagger.Module
public class DatabaseModule {


    @Provides
    @Singleton
    @Inject
    public SearchedPhrasesHelper searchedPhrasesHelper(Context context, DatabaseHelper databaseHelper){
        return new SearchedPhrasesHelper(context, databaseHelper);
    }

    @Provides
    @Singleton
    @Inject
    public CrmProductHelper crmProductHelper(Context context, DatabaseHelper databaseHelper){
        return new CrmProductHelper(context, databaseHelper);
    }

    @Provides
    @Singleton
    @Inject
    public DatabaseHelper databaseHelper(Context context){
        return new DatabaseHelper(context);
    }

}
