/*
 * Lists the two modes of the user list and maps each to an icon size.
 */
package co.lorralor.pointsavatar.friends.viewModel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class TypeOfUsersDisplayed {
    SUGGESTED,
    SEARCHED;

    fun getMultistrokeIconSize(): Dp {
        return when(this) {
            SUGGESTED -> 60.dp
            SEARCHED -> 40.dp
        }
    }

}
