/*
 * Checks that bookmarks outlive the BookmarkProvider that stored them: a new provider built with
 * the same context and names sees them, matched by catalogue and page id. Every change posts a
 * BookmarkChangedEvent on the Otto bus, and an anonymous subscriber registered before any provider
 * exists counts those events.
 */
package de.syritia.blaetterkatalog.android.codebase.app.bookmark

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import com.squareup.otto.ThreadEnforcer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookmarkProviderTest {

    @Test
    fun bookmarkIsKeptAcrossProvidersAndRemoved() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // ThreadEnforcer.ANY lets the test post and receive on its own thread instead of being
        // held to Otto's main-thread check.
        val bus = Bus(ThreadEnforcer.ANY)
        var events = 0
        bus.register(object {
            @Subscribe
            fun onChanged(event: BookmarkChangedEvent) {
                events++
            }
        })
        val provider = BookmarkProvider(context, "bookmarks", "bookmarkSet", bus)
        provider.updateOrInsertBookmark("cat1", Bookmark("cat1", "Page 3", "thumb://3", 2, "p3", "1", ""))
        // The expected order is p1 then p3, the reverse of the insertion order. The list therefore
        // comes back sorted, not as inserted.
        provider.updateOrInsertBookmark("cat1", Bookmark("cat1", "Page 1", "thumb://1", 0, "p1", "1", ""))

        val reloaded = BookmarkProvider(context, "bookmarks", "bookmarkSet", bus)
        assertEquals(listOf("p1", "p3"), reloaded.getBookmarksForCatalog("cat1").map { it.pageId })
        assertTrue(reloaded.isBookmarked("cat1", "p3"))
        assertFalse(reloaded.isBookmarked("cat2", "p3"))

        reloaded.removeBookmark("cat1", "p3")
        val afterRemove = BookmarkProvider(context, "bookmarks", "bookmarkSet", bus)
        assertEquals(listOf("p1"), afterRemove.getBookmarksForCatalog("cat1").map { it.pageId })
        // Three events means the two inserts and the one removal each posted once, and building
        // the three providers posted none.
        assertEquals(3, events)
    }
}
