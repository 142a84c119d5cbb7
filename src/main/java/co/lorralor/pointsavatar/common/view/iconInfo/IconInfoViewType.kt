/*
 * Lists four kinds of icon banner and maps each kind to its icon, colours, icon padding and string
 * resources. The two WARNING kinds share the alert icon and warning colours, and the two INFO
 * kinds share the information icon and info colours. Colour and modifier getters are composable
 * because they read MaterialTheme, so they can only be used during composition.
 */
package co.lorralor.pointsavatar.common.view.iconInfo

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

enum class IconInfoViewType {
    INFO_PRIVACY, INFO_REGISTRATION, WARNING_REGISTRATION, WARNING_AVAILABLE_AR_GAMES;

    /**
     * Returns a drawable resource id. It is split by warning versus info, not per kind.
     */
    @Composable
    fun leftImage(): Int = when (this) {
        WARNING_REGISTRATION,
        WARNING_AVAILABLE_AR_GAMES,
        -> R.drawable.alert_circle_snackbar

        INFO_REGISTRATION,
        INFO_PRIVACY,
        -> R.drawable.information_circle_snackbar
    }

    val backgroundColor: Color
        @Composable get() = when (this) {
            WARNING_REGISTRATION,
            WARNING_AVAILABLE_AR_GAMES,
            -> MaterialTheme.clientColorsPalette.warning0

            INFO_REGISTRATION,
            INFO_PRIVACY,
            -> MaterialTheme.clientColorsPalette.info0
        }

    val leftIconTintColor: Color
        @Composable get() = when (this) {
            WARNING_REGISTRATION,
            WARNING_AVAILABLE_AR_GAMES,
            -> MaterialTheme.clientColorsPalette.warning400

            INFO_REGISTRATION,
            INFO_PRIVACY,
            -> MaterialTheme.clientColorsPalette.info400
        }

    /**
     * Every kind except WARNING_AVAILABLE_AR_GAMES shifts the icon by Paddings.xSmall at start and
     * top. That kind returns the bare Modifier, so it adds nothing.
     */
    val extraIconPaddingModifier: Modifier
        @Composable get() = when (this) {
            WARNING_REGISTRATION,
            INFO_REGISTRATION,
            INFO_PRIVACY,
            -> { Modifier.padding(
                start = Paddings.xSmall,
                top = Paddings.xSmall
            ) }

            WARNING_AVAILABLE_AR_GAMES -> {
                Modifier
            }
        }

    /**
     * Not composable, so it can be read outside composition. Each kind has its own title string.
     */
    val titleResource: Int
        get() = when (this) {
            WARNING_REGISTRATION -> R.string.registration_privacy_warning_title
            WARNING_AVAILABLE_AR_GAMES -> R.string.map_bottomsheet_too_far_info_title
            INFO_REGISTRATION -> R.string.registration_privacy_info_title
            INFO_PRIVACY -> R.string.user_privacy_settings_info_title
        }

    /**
     * WARNING_REGISTRATION has no body and yields null, so callers must handle a banner with only
     * a title.
     */
    val bodyResource: Int?
        get() = when(this) {
            WARNING_REGISTRATION -> null
            WARNING_AVAILABLE_AR_GAMES -> R.string.map_bottomsheet_too_far_info_body
            INFO_REGISTRATION -> R.string.registration_privacy_info_body
            INFO_PRIVACY -> R.string.user_privacy_settings_info_body
        }
}
