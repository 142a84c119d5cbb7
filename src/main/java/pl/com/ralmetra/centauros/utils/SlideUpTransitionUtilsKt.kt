/*
 * Timing values in milliseconds and the overshoot tension used by the slide-up transition set.
 */
package pl.com.ralmetra.centauros.utils

internal const val DURATION = 1000L
internal const val DELAY_BETWEEN_ELEMENTS = 300L
internal const val OVERSHOOT_TENSION = .7f
