/*
 * Dashboard home state with no data, so all uses share one instance.
 */
package pl.com.ralmetra.centauros.dashboard.domain.home

object DashboardElementsDefaultIdle : DashboardHomeElementsState()
