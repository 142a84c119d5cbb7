/*
 * Signs in, opens the products screen for RossneProgram.PARENT and checks its shown texts. It
 * first waits until two named products appear, then asserts that a third does not. The positive
 * wait comes first, so the negative check runs on a loaded list rather than passing on an empty
 * one.
 */
package pl.com.ralmetra.centauros.rossne

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.profile.model.RossneProgram

/** The programme's products for parents: the products of the parents' promotions, not the expecting parents' ones. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RossneProductsActivityV6Test {
    @get:Rule val api = StandInApi()

    @Test
    fun showsTheProgrammesProducts() {
        signIn()
        val screen = Robolectric.buildActivity(RossneProductsActivityV6::class.java,
            RossneProductsActivityV6.newIntent(ApplicationProvider.getApplicationContext(), RossneProgram.PARENT)).setup().get()
        // Both products must be found in the same pass of the wait. Each match is by substring, so
        // a longer line that contains a product name also counts.
        waitFor { screen.shownTexts().any { "Krem nawilżający 50 ml" in it } && screen.shownTexts().any { "Krem na noc 50 ml" in it } }
        assertFalse(screen.shownTexts().any { "Szampon ziołowy" in it })
    }
}
