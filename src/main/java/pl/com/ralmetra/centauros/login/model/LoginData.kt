/*
 * Holds a user name and password pair as an immutable value.
 */
package pl.com.ralmetra.centauros.login.model

data class LoginData(
        val userName: String,
        val password: String
)
