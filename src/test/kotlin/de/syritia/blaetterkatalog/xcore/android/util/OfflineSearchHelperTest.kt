/*
 * Builds small SQLite files with the searchIndex table (word, page number, coordinate string) and
 * runs OfflineSearchHelper over them. The first test checks that the query "Zahn" finds the
 * lower-case indexed words that hold it, grouped into one result per page. The second checks that
 * getSurroundingText, called on a page that search returned, fills its htmlText with the page's
 * words and the hit in bold. This also works when the query ends in a space.
 */
package de.syritia.blaetterkatalog.xcore.android.util

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineSearchHelperTest {

    @Test
    fun searchGroupsHitsOfTheCatalogIndexByPage() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val file = File(context.filesDir, "bksearch.sqlite")
        // use closes the database before the helper opens the same file by path.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE searchIndex (id INTEGER PRIMARY KEY, searchQuery TEXT, pageNr TEXT, coords TEXT)")
            val rows = listOf(
                arrayOf<Any>("zahnbuerste", "12", "rect:1,2,3,4"),
                arrayOf<Any>("zahnpasta", "3", "rect:5,6,7,8;rect:9,10,11,12"),
                arrayOf<Any>("seife", "3", "rect:0,0,1,1"),
                arrayOf<Any>("zahnseide", "12", "rect:2,2,2,2"))
            for (row in rows) {
                // Bound arguments keep each row's values out of the SQL text. id is left out, so
                // SQLite assigns it.
                db.execSQL("INSERT INTO searchIndex (searchQuery, pageNr, coords) VALUES (?, ?, ?)", row)
            }
        }

        val pages = OfflineSearchHelper(context, file).search("Zahn")

        // Page "3" comes first. Insertion order and the text order of the page strings would both
        // put "12" first.
        assertEquals(listOf("3", "12"), pages.map { it.page.pageId })
        assertEquals(listOf("zahnpasta"), pages[0].searchResultHits.map { it.matchedWord })
        // The coords string "rect:5,6,7,8;rect:9,10,11,12" is split at ";" into one int tuple per
        // rect, so index 1 is the second rectangle.
        assertArrayEquals(intArrayOf(9, 10, 11, 12), pages[0].searchResultHits[0].coordinateTuples[1])
        // Compared as a set, so the order of hits within a page is not pinned.
        assertEquals(setOf("zahnbuerste", "zahnseide"), pages[1].searchResultHits.map { it.matchedWord }.toSet())
    }

    @Test
    fun surroundingTextMarksTheHitOfAQueryTypedWithATrailingSpace() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val file = File(context.filesDir, "bksearch-text.sqlite")
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE searchIndex (id INTEGER PRIMARY KEY, searchQuery TEXT, pageNr TEXT, coords TEXT)")
            for (word in listOf("frische", "zahnpasta", "mit", "minze")) {
                db.execSQL("INSERT INTO searchIndex (searchQuery, pageNr, coords) VALUES (?, ?, ?)", arrayOf<Any>(word, "3", "rect:1,2,3,4"))
            }
        }
        val helper = OfflineSearchHelper(context, file)

        val pages = helper.search("Zahnpasta ")
        // The result is not taken from this call. getSurroundingText writes into
        // pages[0].htmlText, which the assertion reads.
        helper.getSurroundingText(pages[0], 7)

        // The words appear in row order after a leading "... ". The hit is shown in lower case, as
        // indexed, not as the query typed it.
        assertEquals("... frische <b>zahnpasta</b> mit minze", pages[0].htmlText)
    }
}
