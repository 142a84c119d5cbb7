/*
 * Declares a default maximum price constant visible only within this file.
 */
package pl.com.ralmetra.centauros.filterV6.model

private const val DEFAULT_MAX_PRICE = 5000
