/*
 * Reserved string ids for specific dashboard elements.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

const val WELCOME_DASHBOARD_ELEMENT_ID = "-999"
const val CAPSULES_DASHBOARD_ELEMENT_ID = "-998"
const val BANNER_DASHBOARD_ELEMENT_ID = "-996"
