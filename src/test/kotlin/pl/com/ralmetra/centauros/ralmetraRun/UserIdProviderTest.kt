/*
 * Queries the app's UserIdProvider through the content resolver before and after signIn. The first
 * row's COLUMN_USER_ID holds 0 with no one signed in and 1 once signIn has run.
 */
package pl.com.ralmetra.centauros.ralmetraRun

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.signIn

/** The user-id provider (the manifest's "...userid" authority) answers 0 before sign-in and the signed-in user's id after it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class UserIdProviderTest {
    @get:Rule val api = StandInApi()

    @Test
    fun answersTheSignedInUsersId() {
        val resolver = ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver
        val uri = Uri.parse("content://pl.com.ralmetra.centauros.userid")
        // Each call opens a new cursor and closes it with use; getColumnIndexOrThrow fails the
        // test if the column is missing, rather than reading index -1.
        fun userId() = resolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            it.getInt(it.getColumnIndexOrThrow(UserIdProvider.COLUMN_USER_ID))
        }
        assertEquals(0, userId())
        signIn()
        assertEquals(1, userId())
    }
}
