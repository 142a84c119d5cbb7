/*
 * Sealed root of the dashboard home states, so when expressions over it can be exhaustive.
 */
package pl.com.ralmetra.centauros.dashboard.domain.home

sealed class DashboardHomeElementsState
