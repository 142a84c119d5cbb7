/*
 * Singleton profile state marking that a profile load is in progress.
 */
package pl.com.ralmetra.centauros.profile

object ProfileLoading : ProfileState()
