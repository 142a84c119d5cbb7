/*
 * Checks the two registration view models directly, with no screen or server. The password model's
 * isPasswordFormatValid gets strings that each break one rule, and the e-mail model's submitEmail
 * gets an address without a top-level domain, after which its validation and go-next LiveData are
 * read.
 */
package pl.com.ralmetra.centauros.registration

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.registration.email.RegistrationEmailViewModel
import pl.com.ralmetra.centauros.registration.password.RegistrationPasswordViewModel
import pl.com.ralmetra.centauros.registration.password.RegistrationPasswordViewModel.InputValidationResult

/** The new account's rules: a password needs a capital, a digit and 8 to 64 characters, each reported on its own; an e-mail needs a domain. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationRulesTest {

    @Test
    fun passwordRulesAreReportedOneByOne() {
        // Each Invalid carries three flags, and the near-miss passwords show their order:
        // "haslo123" lacks only a capital and gives false first, "HasloHaslo" lacks only a digit
        // and gives false second.
        val rules = RegistrationPasswordViewModel()
        assertEquals(InputValidationResult.Valid, rules.isPasswordFormatValid("Haslo123"))
        assertEquals(InputValidationResult.Invalid(R.string.password_error_invalid, false, true, true), rules.isPasswordFormatValid("haslo123"))
        assertEquals(InputValidationResult.Invalid(R.string.password_error_invalid, true, false, true), rules.isPasswordFormatValid("HasloHaslo"))
        // "Haslo12" has a capital and digits but only 7 characters, one short of the minimum, so
        // only the third flag is false.
        assertEquals(InputValidationResult.Invalid(R.string.password_error_invalid, true, true, false), rules.isPasswordFormatValid("Haslo12"))
    }

    @Test
    fun anEmailWithoutADomainStopsTheStep() {
        val step = RegistrationEmailViewModel()
        // The go-next event is observed before submitting, so any event the submission posted
        // would be set while an observer is active; its null value afterwards shows none was.
        step.observeGoNextEvent.observeForever { }
        step.submitEmail("anna@example")
        // The e-mail model has its own InputValidationResult type, separate from the password
        // model's, and here it carries the format-error string.
        assertEquals(RegistrationEmailViewModel.InputValidationResult.Invalid(R.string.email_error_format), step.observeEmailValidation.value)
        assertNull(step.observeGoNextEvent.value)
    }
}
