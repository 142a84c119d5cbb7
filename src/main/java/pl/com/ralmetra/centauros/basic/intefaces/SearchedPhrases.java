/*
 * Extends the connection-closing contract with operations to insert a phrase, delete one or all
 * searches, and list phrases.
 */
package pl.com.ralmetra.centauros.basic.intefaces;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public interface SearchedPhrases extends Database {
    void insertPhrase(String newPhraseToAdd);

    void deleteSearch(SQLiteDatabase db, String searchItem);

    void deleteAllSearches();

    List getAllPhrases();

}
