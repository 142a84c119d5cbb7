/*
 * A two-state validation result, where Invalid carries a string resource ID that defaults to 0.
 */
package pl.com.ralmetra.centauros.basic.model

import androidx.annotation.StringRes

sealed class ValidationState {
    data class Invalid(@StringRes val errorMessage: Int = 0) : ValidationState()
    object Valid : ValidationState()
}
