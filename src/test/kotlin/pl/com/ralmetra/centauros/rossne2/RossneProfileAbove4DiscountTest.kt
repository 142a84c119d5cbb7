/*
 * Registers a member whose single kid, Staś, was born six years ago, through
 * expectingMembersProfile, and waits for the profile to show the discount text.
 */
package pl.com.ralmetra.centauros.rossne2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts

/** A member whose only child is past the programme's age limit (only the older child's programme): her profile shows that programme's discount. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RossneProfileAbove4DiscountTest {
    @get:Rule val api = StandInApi()

    @Test
    fun showsTheOlderChildsDiscount() {
        // Six years back from today, keeping the time of day. The format below writes only the
        // date followed by a literal midnight time, so the kid's birthDate is always midnight six
        // years ago.
        val born = Calendar.getInstance().apply { add(Calendar.YEAR, -6) }.time
        val profile = api.expectingMembersProfile(
            """{"firstName": "Staś", "sex": "1", "birthDate": "${SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.US).format(born)}", "status": "2"}""")
        runUntil { "Rossne profile animation discount value longer 10" in profile.shownTexts() }
    }
}
