/*
 * Builds an EditProfileValidator for the signed-in user and runs validatePersonalDataFields on
 * EditUser values that differ only in the nick. For both the empty and the two-letter nick, the
 * state kept under NICK must be Invalid.
 */
package pl.com.ralmetra.centauros.settings.domain

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.settings.model.ValidationInputType.NICK

/** Saving personal data checks the nick by the nick's own rules: an empty or two-letter nick isn't sent. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class EditProfileValidatorTest {
    @get:Rule val api = StandInApi()

    @Test
    fun personalDataWithAShortNick() {
        val validator = EditProfileValidator(signIn())
        // First and last name stay the same each round, so only the nick decides the NICK state;
        // the assertion message names the nick that failed.
        for (nick in listOf("", "an")) {
            val states = validator.validatePersonalDataFields(EditUser(firstName = "Anna", lastName = "Nowak", nick = nick))
            assertTrue("nick \"$nick\"", states[NICK] is EditProfileValidator.ValidationState.Invalid)
        }
    }
}
