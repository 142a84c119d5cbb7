/*
 * Lists the kinds of action a calendar gift can carry.
 */
package pl.com.ralmetra.centauros.calendar.adapter

enum class ActionType { NONE, COUPON, LANDING_PAGE, CUSTOM_PRIZE, CSR_PRIZE }
