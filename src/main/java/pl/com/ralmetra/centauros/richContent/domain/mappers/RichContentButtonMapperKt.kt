/*
 * Maps a lowercase alignment keyword to a Compose horizontal alignment; unknown or differently
 * cased values give Start.
 */
package pl.com.ralmetra.centauros.richContent.domain.mappers

import androidx.compose.ui.Alignment

fun String.parseAsHorizontalAlignment(): Alignment.Horizontal =
    when (this) {
        "center" -> Alignment.CenterHorizontally
        "left" -> Alignment.Start
        "right" -> Alignment.End
        else -> Alignment.Start
    }
