/*
 * Draws a custom Compose snackbar for a SnackbarData whose visuals carry a SnackBarInfo, which
 * toInfoModel builds from text parts and a context. The SnackBarType picks the row's background
 * and its accent tint through the two extension functions. The row holds a type icon, a column
 * with the title, the body and an optional action, and a close icon. The action text and the close
 * icon both dismiss the snackbar through SnackbarData, and the action text then runs its callback.
 */
package co.lorralor.pointsavatar.root.view

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Corners
import co.lorralor.pointsavatar.common.constants.Margins
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.view.MainScreenDisplay
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

/**
 * Resolves the title and body parts into display text through
 * MainScreenDisplay.createSnackBarTextPartFrom, using the given context; type and actionButtonInfo
 * pass through unchanged.
 */
fun SnackBarPartModel.toInfoModel(context: Context): SnackBarInfo {
    return SnackBarInfo(
        MainScreenDisplay.createSnackBarTextPartFrom(titleParts, context),
        MainScreenDisplay.createSnackBarTextPartFrom(bodyParts, context),
        type,
        actionButtonInfo
    )
}

/**
 * Uses the strong 500 shade as the row background, and ERROR maps to the warning family. The when
 * has no else branch, so adding a SnackBarType entry requires a new branch here.
 */
@Composable
fun SnackBarType.backgroundColor() = when (this) {
    SnackBarType.INFO -> MaterialTheme.clientColorsPalette.info500
    SnackBarType.SUCCESS -> MaterialTheme.clientColorsPalette.success500
    SnackBarType.ERROR -> MaterialTheme.clientColorsPalette.warning500
}

/**
 * Picks the light 100 shade of the same family as backgroundColor, and both the action text and
 * the close icon tint use it.
 */
@Composable
fun SnackBarType.buttonColor() = when (this) {
    SnackBarType.INFO -> MaterialTheme.clientColorsPalette.info100
    SnackBarType.SUCCESS -> MaterialTheme.clientColorsPalette.success100
    SnackBarType.ERROR -> MaterialTheme.clientColorsPalette.warning100
}

@Composable
fun ClientsSnackBarView(snackBarData: SnackbarData) {
    val context = LocalContext.current
    // The snackbar must have been shown with ClientsSnackBarVisuals, because any other
    // SnackbarVisuals type makes this cast throw ClassCastException.
    val visuals = snackBarData.visuals as ClientsSnackBarVisuals
    val parentShape = RoundedCornerShape(Corners.medium)

    // The shadow modifier comes before background, so the shadow is drawn behind the colored fill.
    val modifier =  Modifier
        .shadow(
            elevation = 6.dp,
            shape = parentShape,
            spotColor = MaterialTheme.clientColorsPalette.mainShadowSpot,
            ambientColor = MaterialTheme.clientColorsPalette.mainShadowAmbient)
        .background(visuals.snackBarInfo.type.backgroundColor())

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(
                id = visuals.snackBarInfo.type.leftImage()
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    horizontal = Paddings.medium,
                    vertical = Margins.mediumPlus)
                .requiredSize(20.dp),
            contentScale = ContentScale.None
        )
        // Weight with fill = false lets the text column use at most the width left after both 20dp
        // icons without forcing it to stretch, and SpaceBetween then keeps the close icon at the
        // far end.
        Column(
            modifier = Modifier
                .weight(weight = 1f, fill = false)
                .padding(PaddingValues(
                    horizontal = Paddings.none,
                    vertical = Paddings.medium)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // Uses mainBackgroundColor as the text color so the text contrasts with the colored
            // row.
            Text(
                text = visuals.snackBarInfo.title,
                color = MaterialTheme.clientColorsPalette.mainBackgroundColor,
                style = MaterialTheme.typography.bodyLarge,
                overflow = TextOverflow.Visible
            )
            Text(
                text = visuals.snackBarInfo.body,
                modifier = Modifier
                    .padding(top = Paddings.medium),
                color = MaterialTheme.clientColorsPalette.mainBackgroundColor,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Light
                ),
                overflow = TextOverflow.Visible
            )
            // The action text is only laid out when actionButtonInfo is non-null.
            visuals.snackBarInfo.actionButtonInfo?.let { buttonModel ->
                Text(
                    text = buttonModel.buttonTitle.stringResource.let { stringResource ->
                        if (stringResource != null) {
                            // A string resource id takes priority over a literal string when both
                            // are set.
                            context.resources.getString(stringResource)
                        } else {
                            // When stringResource is null, the literal string must be non-null or
                            // the !! operator throws NullPointerException.
                            buttonModel.buttonTitle.string!!
                        }
                    },
                    modifier = Modifier
                        .clickable {
                            // The snackbar is dismissed first, and then the caller's action is
                            // invoked.
                            snackBarData.dismiss()
                            buttonModel.action.invoke()
                        }
                        .padding(PaddingValues(
                            start = Paddings.none,
                            top = Paddings.xSmall,
                            end = Paddings.xSmall,
                            bottom = Paddings.xSmall
                        )),
                    color = visuals.snackBarInfo.type.buttonColor(),
                    style = MaterialTheme.typography.labelSmall,
                    overflow = TextOverflow.Visible
                )
            }
        }
        // The clickable comes after padding and requiredSize, so only the 20dp icon area takes
        // taps and the padding around it does not.
        Image(
            painter = painterResource(id = R.drawable.decline_close_button_icon),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    horizontal = Paddings.medium,
                    vertical = Margins.mediumPlus)
                .requiredSize(20.dp)
                .clickable {
                    // Tapping the close icon only dismisses the snackbar, and no action callback
                    // runs.
                    snackBarData.dismiss()
                },
            contentScale = ContentScale.None,
            colorFilter = ColorFilter.tint(visuals.snackBarInfo.type.buttonColor())
        )
    }
}
