/*
 * Error profile state that carries the Throwable behind the failure.
 */
package pl.com.ralmetra.centauros.profile

data class ProfileDataError(val error: Throwable) : ProfileState()
