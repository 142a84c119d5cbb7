/*
 * Singleton profile state used before any load has started.
 */
package pl.com.ralmetra.centauros.profile

object ProfileDefaultState : ProfileState()
