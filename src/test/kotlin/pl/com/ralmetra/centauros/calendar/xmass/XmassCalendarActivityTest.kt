/*
 * Checks one gate of the advent calendar: with the signed-in user marked as outside the club,
 * opening the calendar must put a CrmRequiredBottomDialog among its fragments.
 */
package pl.com.ralmetra.centauros.calendar.xmass

import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredBottomDialog
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.host.signIn

/** The advent calendar is the club's: a signed-in user outside the club is asked to join before any window shows. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class XmassCalendarActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun nonMemberIsAskedToJoinTheClub() {
        // signIn returns the login helper, and isCrm is set to false on it before the calendar is
        // built, so the calendar starts with a user outside the club.
        signIn().isCrm = false
        val calendar = Robolectric.buildActivity(XmassCalendarActivity::class.java,
            XmassCalendarActivity.prepareIntent(ApplicationProvider.getApplicationContext())).setup().get()
        // The dialog is matched by type among the activity's current fragments, so the condition
        // holds as soon as any instance is attached.
        waitFor { calendar.supportFragmentManager.fragments.any { it is CrmRequiredBottomDialog } }
    }
}
