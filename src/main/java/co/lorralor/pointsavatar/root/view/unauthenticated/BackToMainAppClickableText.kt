/*
 * Renders underlined, link-styled text that asks the hosting activity to log the user out when
 * tapped, passing the composable's name to logOut.
 */
package co.lorralor.pointsavatar.root.view.unauthenticated

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextDecoration

import co.lorralor.pointsavatar.AvatarWithPointsSystemActivity
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

@Composable
fun BackToMainAppClickableText(modifier: Modifier = Modifier)
{
    // The context is read during composition and captured by the click lambda, and it also
    // supplies the string resource below.
    val context = LocalContext.current
    // If the context is not an AvatarWithPointsSystemActivity, the as? cast yields null and the
    // tap does nothing.
    val backToRalmetraModifier = modifier
        .clickable {
            (context as? AvatarWithPointsSystemActivity)?.
                logOut(
                "BackToMainAppClickableText")
        }

    Text(text = context.resources.
        getString(R.string.unauthenticated_user_back_to_ralmetra_app),
        modifier = backToRalmetraModifier,
        color = MaterialTheme.
            clientColorsPalette.brandYoungPlum,
        style = MaterialTheme.typography.bodyMedium.copy(
            textDecoration = TextDecoration.Underline)
    )
}
