/*
 * Shared dp sizes for the points, rank place and avatar columns, plus the row's vertical padding.
 */
package co.lorralor.pointsavatar.user.model

import androidx.compose.ui.unit.dp

import co.lorralor.pointsavatar.common.constants.Paddings

object UserWithRankPlaceConstants {
    
    val pointsColumnWidth = 70.dp
    val rankPlaceColumnWidth = 60.dp
    val avatarColumnWidth = 60.dp
    val rowVerticalPadding = Paddings.small
    
    
}
