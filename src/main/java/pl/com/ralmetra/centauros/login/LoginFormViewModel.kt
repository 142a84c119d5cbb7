/*
 * Validates a login form's user name and password and, once both pass, requests a JWT token from
 * the auth API, reporting progress through LiveData. Each field check turns focus and length into
 * Idle, Invalid or Valid. submitLogin reruns both checks as unfocused, then sets Loading and
 * launches the request in viewModelScope. A returned token is posted to authV5LiveData, whose
 * mediator source stores it in authData and turns it into Success or Error after reading a user id
 * from the token payload. Failures go through throwErrorState.
 */
package pl.com.ralmetra.centauros.login

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import java.nio.charset.Charset
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.JwtToken
import pl.com.ralmetra.centauros.basic.model.ServerErrorList
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5
import pl.com.ralmetra.centauros.login.model.LoginData
import timber.log.Timber

/**
 * Shared minimum for both fields: "abc" is Invalid, "abcd" passes.
 */
private const val MIN_INPUT_LENGTH = 4

class LoginFormViewModel @Inject constructor(
        val authDaoV5: AuthDaoV5,
        val loginHelper: LoginHelper)
    : RalmetraViewModel() {

    data class AuthData(val jwtToken: JwtToken? = null)
    sealed class InputValidationResult {
        object Idle : InputValidationResult()
        data class Invalid(val messageResId: Int) : InputValidationResult()
        object Valid : InputValidationResult()
    }
    sealed class ViewState {
        object Loading : ViewState()
        object Success : ViewState()
        data class Error(val errorMessage: String? = null) : ViewState()
    }

    private var authData = AuthData()
    private val userNameValidationLiveData = MutableLiveData<InputValidationResult>()
    val observeUserNameValidation: LiveData<InputValidationResult>
        get() = userNameValidationLiveData
    private val passwordValidationLiveData = MutableLiveData<InputValidationResult>()
    val observePasswordValidation: LiveData<InputValidationResult>
        get() = passwordValidationLiveData

    private val authV5LiveData = MutableLiveData<JwtToken>()
    private val liveDataMerger = MediatorLiveData<ViewState>()
    val observeViewState: LiveData<ViewState>
        get() = liveDataMerger

    /**
     * MediatorLiveData only listens to its sources while it has an active observer, so a token
     * posted with no observer is handled once one attaches.
     */
    init {
        liveDataMerger.addSource(authV5LiveData) {
            authData = authData.copy(jwtToken = it)
            subscribeSuccess(authData)
        }
    }

    /**
     * A focused field always shows Idle whatever its content, so length errors appear only after
     * leaving it.
     */
    fun invalidateUserName(value: String, isFocused: Boolean) {
        userNameValidationLiveData.value =
            if (isFocused) { // has focus
                InputValidationResult.Idle
            } else if (value.length < MIN_INPUT_LENGTH) {
                InputValidationResult.Invalid(R.string.login_error_length)
            } else {
                InputValidationResult.Valid
            }
    }

    fun invalidatePassword(value: String, isFocused: Boolean) {
        passwordValidationLiveData.value =
            if (isFocused) {
                InputValidationResult.Idle
            } else if (value.length < MIN_INPUT_LENGTH) {
                InputValidationResult.Invalid(R.string.password_error_length)
            } else {
                InputValidationResult.Valid
            }
    }

    /**
     * Passing false forces full validation even for fields never touched; the == checks work
     * because Valid is a singleton object.
     */
    fun submitLogin(loginData: LoginData) {
        invalidateUserName(loginData.userName, false)
        invalidatePassword(loginData.password, false)

        if (userNameValidationLiveData.value == InputValidationResult.Valid
                && passwordValidationLiveData.value == InputValidationResult.Valid) {
            liveDataMerger.value = ViewState.Loading
            authUserV5(loginData)
        }
    }

    private fun authUserV5(data: LoginData) {
        viewModelScope.launch {
            try {
                val response = authDaoV5.getToken(data)
                if (response.isSuccessful) {
                    // The inner let yields null when data is null, so both a null body and a null
                    // data fall through to the generic error.
                    response.body()?.let { dto ->
                        dto.data?.let {
                            authV5LiveData.value = it
                        }
                    } ?: throwErrorState()
                } else if (response.code() == 400) {
                    throwErrorState(response.errorBody())
                } else {
                    throwErrorState()
                }
            } catch (e: Exception) {
                Timber.w(e)
                throwErrorState()
            }
        }
    }


    private fun subscribeSuccess(authData: AuthData) {
        // A token that decodes to user id 0, whether its claim is missing or unreadable, is
        // treated as a failed login.
        if (authData.jwtToken != null && getUserIdFromToken(authData.jwtToken.token) > 0) {
            onLoginSuccess(authData)
            liveDataMerger.value = ViewState.Success
        } else {
            liveDataMerger.value =
                ViewState.Error("Wystąpił problem z logowaniem. Spróbuj ponownie później.")
        }
    }

    private fun onLoginSuccess(authData: AuthData) {
        val token: String? = authData.jwtToken?.token
        // Reached only after subscribeSuccess checked jwtToken, so the id is decoded a second time
        // from the same token.
        loginHelper.userId = getUserIdFromToken(token?.let { it } ?: "")
        loginHelper.setTokenV5(authData.jwtToken!!)
    }

    /**
     * Takes the second dot-separated segment, URL-safe Base64-decodes it and reads the unique_name
     * claim as an Int. An empty token, fewer than two segments, bad Base64 or JSON, or a
     * non-numeric claim all return 0.
     */
    private fun getUserIdFromToken(token: String) : Int {
        var userId = 0
        if (token.isNotEmpty()) {
            val split = token.split(".")
            try {
                if (split.size >= 2) {
                    val data = String(Base64.decode(split[1], Base64.URL_SAFE), Charset.forName("UTF-8"))
                    val json = JSONObject(data)
                    userId = json.get("unique_name").toString().toInt()
                }
            } catch (e: Exception) {
                return userId
            }
        }
        return userId
    }


    private fun throwErrorState(errorBody: ResponseBody? = null) {
        try {
            // With no error body Gson receives null and returns null, leaving the Error message
            // null.
            val errorList = Gson().fromJson(errorBody?.string(), ServerErrorList::class.java)
            // An Error already on screen is not replaced by a later one.
            if (liveDataMerger.value !is ViewState.Error) {
                liveDataMerger.value = ViewState.Error(
                        errorList?.errors?.firstOrNull()?.message)
            }
        } catch (err: Exception) {
            Timber.w(err)
        }
    }

    override fun onCleared() {
        // Detaches the token source so the mediator stops holding it.
        liveDataMerger.removeSource(authV5LiveData)
        super.onCleared()
    }
}
