/*
 * String ids reserved for built-in dashboard elements, such as the capsules default.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

const val WELCOME_DASHBOARD_ELEMENT_ID = "-999"
const val CAPSULES_DASHBOARD_ELEMENT_ID = "-998"
const val BANNER_DASHBOARD_ELEMENT_ID = "-996"
