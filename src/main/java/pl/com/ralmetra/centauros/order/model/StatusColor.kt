/*
 * Holds the font and background colour strings for a status, each with a dark mode variant.
 */
package pl.com.ralmetra.centauros.order.model

import java.io.Serializable

data class StatusColor(
        val fontColor: String?,
        val backgroundColor: String?,
        val fontColorDarkMode: String?,
        val backgroundColorDarkMode: String?
) : Serializable
