package pl.com.ralmetra.centauros.rossne2

import java.text.SimpleDateFormat
import java.util.Date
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
import pl.com.ralmetra.centauros.rossne.BORN_CHILD

/** The programme's profile of a parent shows when her next discount comes (the parents' programme: in 0 days, from today, after 0 more shoppings). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RossneProfileNextDiscountTest {
    @get:Rule val api = StandInApi()

    @Test
    fun showsWhenHerNextDiscountComes() {
        val profile = api.expectingMembersProfile(BORN_CHILD)
        val today = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date())
        runUntil { profile.shownTexts().any { it.startsWith("Kolejny rabat od $today, gdy zrobisz jeszcze 0 ") } }
    }
}
