package pl.com.ralmetra.centauros.rossne2

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.rossne.RossneChangeStatusActivityV6
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The programme's profile of a member expecting a baby due in ten days: it offers the change of status (the baby is
 * born), which opens the status screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RossneProfileActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun offersTheStatusChangeNearTheDueDate() {
        val profile = api.expectingMembersProfile()
        runUntil { profile.findViewById<View>(R.id.arrow) != null }
        profile.findViewById<View>(R.id.arrow)!!.let { scrollOnScreen(it); assertTrue(it.isOnScreen()); it.performClick() }
        assertEquals(RossneChangeStatusActivityV6::class.java.name, nextStartedScreen().component?.className)
    }
}

/** Signs in a member expecting a baby due in ten days (or a parent of [kid]) and opens her programme's profile. */
fun StandInApi.expectingMembersProfile(kid: String? = null): RossneProfileActivity {
    val login = signIn()
    val due = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 10) }.time
    val expected = """{"firstName": "", "sex": "-1", "birthDate": "${SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.US).format(due)}", "status": "6"}"""
    call("POST", "users/${login.userId}/registerLoyalties",
        JSONObject("""{"rossne": {"kids": [${kid ?: expected}], "userAgreements": [{"required": true, "checked": true}]}}"""), login.authTokenV5)
    return Robolectric.buildActivity(RossneProfileActivity::class.java,
        RossneProfileActivity.prepareIntent(ApplicationProvider.getApplicationContext(), null, "Push")).setup().get()
}
