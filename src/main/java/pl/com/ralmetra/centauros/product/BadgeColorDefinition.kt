/*
 * Pairs a badge background color resource with a text color, white by default.
 */
package pl.com.ralmetra.centauros.product

import pl.com.ralmetra.centauros.R

data class BadgeColorDefinition(val backgroundColor: Int, val textColor: Int = R.color.text_always_white)
