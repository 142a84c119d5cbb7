package co.lorralor.pointsavatar.common.constants

import androidx.compose.ui.unit.dp

object Paddings {
    val none = 0.dp
    val xSmall = 4.dp
    val small = 8.dp
    val smallPlus = 12.dp
    val medium = 16.dp
    val mediumPlus = 20.dp
    val large = 24.dp
    val xLarge = 32.dp

    @get:JvmName("getNoneCapitalized") val None = none
    @get:JvmName("getXSmallCapitalized") val XSmall = xSmall
    @get:JvmName("getSmallCapitalized") val Small = small
    @get:JvmName("getSmallPlusCapitalized") val SmallPlus = smallPlus
    @get:JvmName("getMediumCapitalized") val Medium = medium
    @get:JvmName("getLargeCapitalized") val Large = large
    @get:JvmName("getXLargeCapitalized") val XLarge = xLarge
}
