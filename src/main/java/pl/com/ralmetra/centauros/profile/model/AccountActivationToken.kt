/*
 * Wraps a single activation token string that may be null.
 */
package pl.com.ralmetra.centauros.profile.model

data class AccountActivationToken(val token: String?)
