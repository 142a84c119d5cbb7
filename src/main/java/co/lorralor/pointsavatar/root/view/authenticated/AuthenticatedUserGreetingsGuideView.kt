/*
 * Shows an authenticated user a greeting in a bottom sheet over a dimmed backdrop, with their
 * avatar, a greeting, an introduction and two choices: start the guide or skip it. The avatar
 * comes from the root view model's bitmap flow, so the picture updates once a bitmap is emitted
 * and a default drawable shows while it is null. Choosing the guide tells the guide view model to
 * go to the first top-bar step. Skipping only calls the caller's callback. A one-time effect
 * expands the sheet after the first composition.
 */
package co.lorralor.pointsavatar.root.view.authenticated

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.view.button.BrandedButton
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserCurrentGuide
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootGuideViewModel
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootViewModel
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

/**
 * Builds the greeting text as the greeting string, a space, the username, then "!" only when the
 * username is not empty; an empty username leaves the greeting followed by a single space and no
 * exclamation mark.
 */
@Composable
fun AuthenticatedUserGreetingsGuideView(
    username: String,
    authenticatedUserRootGuideViewModel: AuthenticatedUserRootGuideViewModel,
    authenticatedUserRootViewModel: AuthenticatedUserRootViewModel,
    onSkipped: () -> Unit
) {
    // Remembered across recompositions so that the expand call in the effect below and the
    // scaffold act on the same sheet state.
    val scaffoldState = rememberBottomSheetScaffoldState()

    // Nullable bitmap read from a StateFlow; collectAsStateWithLifecycle stops collecting while
    // the lifecycle is below STARTED and resumes later, which triggers a recomposition when the
    // value has changed.
    val avatarMediumBitmap by authenticatedUserRootViewModel.userAvatarMediumBitmap.collectAsStateWithLifecycle()

    // Keyed on Unit, so the effect runs once when this view enters composition and not on each
    // recomposition; expand suspends, which is why it needs this coroutine scope.
    LaunchedEffect(Unit) {
        scaffoldState.bottomSheetState.expand()
    }

    // Read once here, outside the sheet content lambda, and passed below as the sheet's container
    // color.
    val mainBackgroundColor =
        MaterialTheme.clientColorsPalette.mainBackgroundColor

    // Full-width backdrop drawn with a fixed color whose alpha is replaced by 0.4, so the sheet
    // appears over a dimmed area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color(0xFF1C1D22).copy(.4f))
    ) {
        // The scaffold's main content is empty; all visible UI lives in the sheet, whose state is
        // shared with the effect above.
        BottomSheetScaffold(
            sheetContent = {
                val localContext = LocalContext.current
                val greetingsMessage =
                    localContext.resources.getString(R.string.authenticated_user_login_greeting)
                Column(
                    modifier = Modifier
                        .padding(
                            start = Paddings.medium,
                            end = Paddings.medium,
                            bottom = Paddings.xLarge * 2
                        )
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(Paddings.medium)
                ) {
                    // Avatar:
                    Row (verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                        // When a bitmap has been emitted it is drawn at 200 dp, clipped to a
                        // circle, and given a 5 dp ring in the brand color.
                        avatarMediumBitmap?.let {
                            Image(
                                bitmap = it.asImageBitmap(),
                                contentDescription = "Avatar",
                                modifier = Modifier
                                    .size(200.dp)
                                    .clip(CircleShape)
                                    .border(
                                        5.dp,
                                        MaterialTheme.clientColorsPalette.brand100,
                                        CircleShape
                                    ),
                            )
                        } ?: run {
                            // Fallback while the bitmap is null: a fixed drawable at the same 200
                            // dp size, without clipping or border.
                            Image(
                                painter = painterResource(id = R.drawable.ic_friends_no_avatar_icon),
                                contentDescription = "Default Avatar",
                                modifier = Modifier.size(200.dp)
                            )
                        }
                    }
                    // Greetings message:
                    Text (modifier = Modifier.fillMaxWidth(),
                        text = greetingsMessage + " " + username + if(username.isNotEmpty()) "!" else "",
                        color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // Introduction:
                    val introductionMessage =
                        localContext.resources.getString(R.string.authenticated_user_introduction)
                    // Introduction text is read from resources on each composition of the sheet
                    // content, like the other strings here.
                    Text (modifier = Modifier.fillMaxWidth(),
                        text = introductionMessage,
                        color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge.copy(
                            fontWeight = FontWeight.Light
                        )
                    )
                    // Buttons:
                    Column (modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                        // Guide Button:
                        val guideButtonText =
                            localContext.resources.getString(R.string.authenticated_user_guide)
                        // Primary action; its trailing lambda is the click handler.
                        BrandedButton(
                            text = guideButtonText
                        ) {
                            // Moves the guide flow to its first top-bar step; this view does not
                            // dismiss itself, so what follows depends on how the guide view
                            // model's state is observed.
                            authenticatedUserRootGuideViewModel.goToView(
                                AuthenticatedUserCurrentGuide.TopBarInfoStepOne)
                        }
                        // Fixed gap between the guide button and the skip link.
                        Spacer(modifier = Modifier
                            .height(Paddings.smallPlus))
                        // Skip Button:
                        val skipButtonText =
                            localContext.resources.getString(R.string.authenticated_user_greetings_screen_skip_guides_button)
                        // The skip action is a plain underlined text made clickable instead of a
                        // button, which gives it less weight than the guide button.
                        Text (modifier = Modifier.clickable {
                            // Control goes back to the caller through the callback; neither view
                            // model is updated here when the user skips.
                            onSkipped()
                        },
                            text = skipButtonText,
                            color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontWeight = FontWeight.Bold,
                                textDecoration = TextDecoration.Underline
                            )
                        )
                    }
                }
            },
            sheetContainerColor = mainBackgroundColor,
            scaffoldState = scaffoldState,
            content = {},
        )
    }
}
