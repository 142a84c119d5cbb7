package pl.com.ralmetra.centauros.basic.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros.basic.intefaces.SearchedPhrases;

import timber.log.Timber;

@Deprecated
public class SearchedPhrasesHelper implements SearchedPhrases {

    private final DatabaseHelper mDbHelper;

    public SearchedPhrasesHelper(Context context, DatabaseHelper databaseHelper) {
        mDbHelper = databaseHelper;
    }

    @Override
    public void insertPhrase(String phrase) {

        SQLiteDatabase writableDatabase = mDbHelper.getWritableDatabase();
        // Deleting any existing row with the same phrase keeps each phrase stored once. The
        // re-insert then gets a fresh, higher _id, so a repeated search moves to the top of
        // getAllPhrases.
        deleteSearch(writableDatabase, phrase);

        try {

            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            // Only "phrase" is set; _id is left for the database to assign.
            values.put("phrase",
                    phrase);

            // Insert the new row
            writableDatabase.insert(
                    "searched_phrases",
                    null,
                    values);
        } catch (Exception e) {
            Timber.w(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public List<String> getAllPhrases() {
        SQLiteDatabase readableDatabase = mDbHelper.getReadableDatabase();

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "_id",
                "phrase"
        };

        // No filter, all rows are returned
        String selection = null;
        String[] selectionArgs = null;

        // How you want the results sorted in the resulting Cursor
        String sortOrder = "_id DESC";

        Cursor cursor = null;

        try {
            cursor = readableDatabase.query(
                    "searched_phrases",     // The table to query
                    projection,             // The array of columns to return (pass null to get all)
                    selection,              // The columns for the WHERE clause
                    selectionArgs,          // The values for the WHERE clause
                    null,           // don't group the rows
                    null,            // don't filter by row groups
                    sortOrder               // The sort order
            );
        } catch (Exception e) {
            Timber.w(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // The list is returned even when the query or the read fails; it then holds only the
        // phrases read before the failure, possibly none.
        List<String> searches = new ArrayList<>();

        try {
            while (cursor.moveToNext()) {
                String phrase = cursor.getString(
                        cursor.getColumnIndex("phrase"));
                searches.add(phrase);
            }

            cursor.close();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.w(e);
        }


        return searches;
    }

    @Override
    public void deleteAllSearches() {
        SQLiteDatabase readableDatabase = mDbHelper.getReadableDatabase();

        try {
            // Define 'where' part of query.
            String selection = null;
            // Specify arguments in placeholder order.
            String[] selectionArgs = null;
            // Issue SQL statement.
            readableDatabase.delete(
                    "searched_phrases",
                    selection,
                    selectionArgs);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.w(e);
        }

    }

    @Override
    public void deleteSearch(SQLiteDatabase writableDatabase, String phrase) {
        // Define 'where' part of query.
        String selection = "phrase = ?";
        // Specify arguments in placeholder order.
        String[] selectionArgs = {phrase};
        // Issue SQL statement.

        try {

            writableDatabase.delete(
                    "searched_phrases",
                    selection,
                    selectionArgs);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.w(e);
        }
    }

    @Override
    public void closeConnection() {
    }
}
