/*
 * Checks the login view model's field rules on their own, with no screen. The view model is built
 * directly over a real login helper and an auth client, and each test drives it by calling its
 * validate and submit methods and then reading its LiveData values. The first two tests never send
 * a request. The third test passes validation, so a request is made, and it only checks that the
 * view state leaves Loading for Error.
 */
package pl.com.ralmetra.centauros.login

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EncryptDecryptUseCase
import pl.com.ralmetra.centauros.basic.helpers.LoginHelperImplementation
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.login.LoginFormViewModel.InputValidationResult
import pl.com.ralmetra.centauros.login.model.LoginData
import retrofit2.Retrofit

/** The login form's field rules: a field is judged only once it loses focus, and at least 4 characters pass. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginFormViewModelTest {
    // nothing is sent in these cases: the shop's address is never reached
    private val authDao = Retrofit.Builder().baseUrl("http://localhost:1/").build().create(AuthDaoV5::class.java)
    /**
     * JUnit makes a new test-class instance for each test method, so each test starts with a fresh
     * view model and LiveData values that no earlier test has set; the helper's Lazy hands back
     * the same auth client.
     */
    private val viewModel = LoginFormViewModel(
        authDao,
        LoginHelperImplementation(
            ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("t", 0), Lazy { authDao }, EncryptDecryptUseCase()
        )
    )

    @Test
    fun fieldsAreJudgedWhenTheyLoseFocus() {
        // With the second argument true, even a 2-character name leaves the state Idle, so nothing
        // is judged yet.
        viewModel.invalidateUserName("ab", true)
        assertEquals(InputValidationResult.Idle, viewModel.observeUserNameValidation.value)
        // With the second argument false, 3 characters give the length error, and 4 characters
        // (next) give Valid, so the boundary is 4.
        viewModel.invalidateUserName("abc", false)
        assertEquals(InputValidationResult.Invalid(R.string.login_error_length), viewModel.observeUserNameValidation.value)
        viewModel.invalidateUserName("abcd", false)
        assertEquals(InputValidationResult.Valid, viewModel.observeUserNameValidation.value)
        // The password follows the same length rule but reports its own message.
        viewModel.invalidatePassword("abc", false)
        assertEquals(InputValidationResult.Invalid(R.string.password_error_length), viewModel.observePasswordValidation.value)
    }

    @Test
    fun aShortPasswordIsNotSent() {
        // This gives the view state a lasting observer, as LiveData derived from other sources may
        // only update while observed.
        viewModel.observeViewState.observeForever { }
        // The name is valid, but the password has only 3 characters.
        viewModel.submitLogin(LoginData("anna@example.com", "Has"))
        assertEquals(InputValidationResult.Valid, viewModel.observeUserNameValidation.value)
        assertEquals(InputValidationResult.Invalid(R.string.password_error_length), viewModel.observePasswordValidation.value)
        // A null state means submitLogin never reached Loading, so no request was started.
        assertNull(viewModel.observeViewState.value)
    }

    @Test
    fun aLoginRequestThatFailsShowsAnError() {
        // the request fails before any answer comes, so the form leaves its spinner for an error
        viewModel.observeViewState.observeForever { }
        // Both fields pass here, with a 9-character password, so the request is actually made.
        viewModel.submitLogin(LoginData("anna@example.com", "Haslo123!"))
        // Error is only asserted once the state has moved past Loading, so the check is not made
        // while the spinner is still up.
        runUntil { viewModel.observeViewState.value != LoginFormViewModel.ViewState.Loading }
        assertTrue(viewModel.observeViewState.value is LoginFormViewModel.ViewState.Error)
    }
}
