/*
 * Exercises the SharedPreferences set operator, copyTo and remove, using two preference files of
 * the test application.
 */
package pl.com.ralmetra.centauros.basic.extensions

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPreferencesExtensionsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun copyToCopiesEachKindAndRemoveDropsAKey() {
        val source = context.getSharedPreferences("source", Context.MODE_PRIVATE)
        val dest = context.getSharedPreferences("dest", Context.MODE_PRIVATE)
        // The indexed set stores each value by its type. String, Int, Boolean, Float and Long are
        // all written, so copyTo has to carry each of them over.
        source["token"] = "abc"
        source["count"] = 3
        source["logged"] = true
        source["ratio"] = 0.5f
        source["since"] = 42L

        source.copyTo(dest)

        assertEquals("abc", dest.getString("token", null))
        assertEquals(3, dest.getInt("count", 0))
        assertEquals(true, dest.getBoolean("logged", false))
        assertEquals(0.5f, dest.getFloat("ratio", 0f))
        assertEquals(42L, dest.getLong("since", 0L))

        dest.remove("token")
        // Assigning null leaves "count" reading as the default 0, just as remove makes "token"
        // absent.
        dest["count"] = null
        assertFalse(dest.contains("token"))
        assertEquals(0, dest.getInt("count", 0))
    }
}
