/*
 * Manages the local SQLite file holding three tables: searched phrases, CRM products and the
 * shopping list. The tables are created on first open; on any version change, up or down, all
 * three are dropped and recreated empty, so stored rows are lost.
 */
package pl.com.ralmetra.centauros.basic.helpers;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising or lowering this makes the next open call onUpgrade or onDowngrade, which wipes
     * every table.
     */
    private static final int DATABASE_VERSION = 14;
    private static final String DATABASE_NAME = "store.db";


    private static final String SQL_CREATE_SEARCHED_PHRASES_ENTRIES =
            "CREATE TABLE searched_phrases (_id INTEGER PRIMARY KEY,phrase TEXT)";

    private static final String SQL_DELETE_SEARCHED_PHRASES_ENTRIES =
            "DROP TABLE IF EXISTS searched_phrases";

    /**
     * No primary key here, so inserting the same _id twice stores two rows.
     */
    private static final String SQL_CREATE_CRM_PRODUCT_ENTRIES =
            "CREATE TABLE product_crm (_id INTEGER,product_name TEXT)";

    private static final String SQL_DELETE_CRM_PRODUCT_ENTRIES =
            "DROP TABLE IF EXISTS product_crm";

    private static final String SQL_CREATE_SHOPPING_LIST_ENTRIES =
            "CREATE TABLE shopping_list (_id INTEGER PRIMARY KEY,column_product_id INTEGER)";

    private static final String SQL_DELETE_SHOPPING_LIST_ENTRIES =
            "DROP TABLE IF EXISTS shopping_list";


    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A failing statement skips the CREATEs after it and is only logged, so later queries on
        // those tables fail.
        try {
            db.execSQL(SQL_CREATE_SEARCHED_PHRASES_ENTRIES);
            db.execSQL(SQL_CREATE_CRM_PRODUCT_ENTRIES);
            db.execSQL(SQL_CREATE_SHOPPING_LIST_ENTRIES);
        } catch (SQLException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.w(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.execSQL(SQL_DELETE_SEARCHED_PHRASES_ENTRIES);
            db.execSQL(SQL_DELETE_CRM_PRODUCT_ENTRIES);
            db.execSQL(SQL_DELETE_SHOPPING_LIST_ENTRIES);
        } catch (SQLException e) {
            Timber.w(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Runs even if a DROP failed; a CREATE on a table that still exists then throws, and
        // onCreate catches and logs it.
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Reuses the drop-and-recreate path; without this override SQLiteOpenHelper throws when
        // the stored version is newer.
        onUpgrade(db, oldVersion, newVersion);
    }

}
