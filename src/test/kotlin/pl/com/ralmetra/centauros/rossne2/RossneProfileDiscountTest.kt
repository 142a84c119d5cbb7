package pl.com.ralmetra.centauros.rossne2

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts

/** The programme's profile of a member expecting a baby shows the discount of the programme she is in (the expecting parents'). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RossneProfileDiscountTest {
    @get:Rule val api = StandInApi()

    @Test
    fun showsHerProgrammesDiscount() {
        val profile = api.expectingMembersProfile()
        runUntil { "Rossne profile animation discount value longer 10" in profile.shownTexts() }
    }
}
