/*
 * Sealed base of the profile states: default, loading, loaded and error.
 */
package pl.com.ralmetra.centauros.profile

sealed class ProfileState()
