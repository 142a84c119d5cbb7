/*
 * Turns the current nickname-check state into a single feedback line. It observes a
 * MutableStateFlow of TypedNickStatus and recomposes whenever a new value is written elsewhere.
 * Each status chooses a SnackBarType for NickStatusArea, so the icon and colour follow INFO,
 * SUCCESS or ERROR, while IN_PROGRESS shows a spinner instead. The first statuses read localised
 * resources; the rule-violation messages are fixed Polish literals.
 */
package co.lorralor.pointsavatar.root.view.unauthenticated

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.view.circle.ClientsProgressIndicator
import co.lorralor.pointsavatar.root.view.SnackBarType
import co.lorralor.pointsavatar.user.model.TypedNickStatus

import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun NickStatusSwitchView(status: MutableStateFlow<TypedNickStatus>)
{
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so values
    // written in the background show once the screen is back.
    val nickStatus = status.collectAsStateWithLifecycle().value

    when(nickStatus)
    {
        // An empty 12.dp text reserves some height instead of none, but the other branches are
        // 22.dp or 24.dp tall, so the layout still shifts when a message appears.
        TypedNickStatus.IDLE ->
        {
            Text(text = "",
                modifier = Modifier
                    .height(12.dp))
        }
        TypedNickStatus.INFO ->
        {
            NickStatusArea(type = SnackBarType.INFO,
                text = context.resources
                    .getString(R.string.registration_nickname_should_be_unique))
        }
        TypedNickStatus.IS_UNIQUE ->
        {
            NickStatusArea(type = SnackBarType.SUCCESS,
                text = context.resources
                    .getString(R.string.registration_nickname_is_unique))
        }
        TypedNickStatus.IS_NOT_UNIQUE ->
        {
            NickStatusArea(type = SnackBarType.ERROR,
                text = context.resources
                    .getString(R.string.registration_nickname_already_exists))
        }
        // The spinner takes the place of the message row while a uniqueness check runs.
        TypedNickStatus.IN_PROGRESS ->
        {
            ClientsProgressIndicator(size = 24.dp, padding = Paddings.xSmall)
        }
        // These rule-based errors use string literals rather than resources, so they are not
        // translated by the app's string tables.
        TypedNickStatus.NICK_NEEDS_TO_HAVE_3_TO_50_CHARS ->
        {
            NickStatusArea(type = SnackBarType.ERROR,
                text = "Nick musi mieć od 3 do 50 znaków.")
        }
        TypedNickStatus.NICK_IS_NULL_OR_WHITESPACE ->
        {
            NickStatusArea(type = SnackBarType.ERROR,
                text = "Nick nie może być pusty.")
        }
        TypedNickStatus.NICK_CONTAINS_INVALID_CHARACTERS -> {
            NickStatusArea(type = SnackBarType.ERROR,
                text = "Możesz wykorzystać litery, cyfry i myślniki.")
        }
        TypedNickStatus.NICK_IN_BLACKLIST ->
        {
            NickStatusArea(type = SnackBarType.ERROR,
                text = "Nie używaj wulgaryzmów.")
        }
        // IS_NOT_UNIQUE and NICK_ALREADY_TAKEN both show as errors with different texts; this one
        // also names failing the requirements.
        TypedNickStatus.NICK_ALREADY_TAKEN ->
        {
            NickStatusArea(type = SnackBarType.ERROR,
                text = "Nick nie spełnia wymagań lub jest zajęty.")
        }
    }
}
