/*
 * Draws a rounded popup menu with a centred title, a tinted close icon, and five options separated
 * by dividers. Each option runs its own action, then calls onDismissClick last, so the caller only
 * has to hide the menu in that callback. The help option resets guide state on the view model. The
 * privacy option hands a MainPopoverSubmenu value to currentSubmenuPicked. The terms and report
 * options open a link through an ACTION_VIEW intent. The exit button logs out through the host
 * activity. Only the report link depends on app state; it is read from EnvironmentData while
 * composing.
 */
package co.lorralor.pointsavatar.root.view

import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import co.lorralor.pointsavatar.AvatarWithPointsSystemActivity
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.model.EnvironmentData
import co.lorralor.pointsavatar.common.view.button.BrandedButton
import co.lorralor.pointsavatar.common.view.button.ButtonBrandType
import co.lorralor.pointsavatar.root.model.MainPopoverSubmenu
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootViewModel
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

@Composable
fun MainPopupMenuView(
    authenticatedUserRootViewModel: AuthenticatedUserRootViewModel,
    currentSubmenuPicked: (subemMenu: MainPopoverSubmenu) -> Unit,
    onDismissClick: () -> Unit
) {
    // The click lambdas capture this context and use it after composition for strings,
    // startActivity and the cast to the host activity.
    val context = LocalContext.current
    // This is read from the globally chosen environment on every recomposition, so the report
    // option uses whatever environment was active when the menu last composed; nothing here checks
    // the value before Uri.parse.
    val reportFormUrl =
        EnvironmentData.environmentChosenInApp.environmentTypeModel.model.reportFormUrl
    // Padding comes before clip and background, so the bottom gap lies outside the rounded,
    // coloured surface.
    Column(
        modifier = Modifier
            .padding(bottom = Paddings.xLarge)
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.clientColorsPalette.base01Elevation)
    ) {
        // --------------- Title with X close button ---------------
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Paddings.medium),
            contentAlignment = Alignment.Center
        ) {
            // ---- Title text ----
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                text = stringResource(id = R.string.top_bar_menu_bottom_sheet_title),
                color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.Bold,
                ),
            )

            // ---- Decline button X ----
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title and this row both fill the width of a centred Box and overlap, so the
                // title stays centred across the full width while Arrangement.End pins the icon to
                // the right edge. requiredSize keeps a 20dp box whatever the parent allows.
                // ContentScale.None draws the drawable at its own size inside that box.
                Image(
                    painter = painterResource(id = R.drawable.decline_close_button_icon),
                    contentDescription = null,
                    contentScale = ContentScale.None,
                    colorFilter = ColorFilter.tint(MaterialTheme.clientColorsPalette.brandYoungPlum),
                    modifier = Modifier
                        .requiredSize(20.dp)
                        .clickable {
                            // The close icon only dismisses, with no submenu or view-model call,
                            // unlike the options below.
                            onDismissClick()
                        }
                )
            }
        }

        // Every handler below runs its action before onDismissClick, so the action is triggered
        // even though the menu is then removed.
        Column(
            modifier = Modifier
                .padding(vertical = Paddings.large)
        ) {
            // ---- How to play option ----
            TextButton(
                onClick = {
                    authenticatedUserRootViewModel.resetAuthenticatedGuide()
                    onDismissClick()
                },
                content = {
                    MenuItemContainer {
                        // The click resets the authenticated guide through the view model and then
                        // closes the menu; nothing is sent through currentSubmenuPicked.
                        Image(
                            painter = painterResource(id = R.drawable.question_mark_circle_young),
                            contentDescription = "questionMarkInCircle",
                            colorFilter = ColorFilter.tint(MaterialTheme.clientColorsPalette.brandYoungPlum)
                        )
                        Text(
                            text = context.resources.getString(R.string.top_bar_menu_how_to_play_option),
                            color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                        )
                    }
                }
            )

            // Dividers go only between options and use the same horizontal inset as the title box;
            // none follows the exit button.
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = Paddings.medium)
            )
            // ---- Data policy & Privacy option ----
            TextButton(
                onClick = {
                    currentSubmenuPicked(
                        MainPopoverSubmenu.PrivacyOptions(
                            raw = context.getString(R.string.top_bar_menu_privacy_option)
                        )
                    )
                    onDismissClick()
                },
                content = {
                    MenuItemContainer {
                        // The click wraps the localized option label as raw in
                        // MainPopoverSubmenu.PrivacyOptions and passes it to currentSubmenuPicked;
                        // what that opens is decided by the caller.
                        Image(
                            painter = painterResource(id = R.drawable.privacy_locked),
                            contentDescription = "lock",
                            colorFilter = ColorFilter.tint(MaterialTheme.clientColorsPalette.brandYoungPlum)
                        )

                        // The visible label and the raw value sent on click come from the same
                        // string resource, so editing that text changes both.
                        Text(
                            text = context.getString(R.string.top_bar_menu_privacy_option),
                            color = MaterialTheme.clientColorsPalette.brandYoungPlum
                        )
                    }
                }
            )

            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = Paddings.medium)
            )
            // ---- Terms & conditions option ----
            TextButton(
                onClick = {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.retailer.example/helpcenter/files/game-terms.pdf")
                    )
                    context.startActivity(intent)
                    onDismissClick()
                },
                content = {
                    MenuItemContainer {
                        // The terms address is fixed in the click handler rather than taken from
                        // EnvironmentData, so it is the same in every environment. If no app can
                        // handle the intent, startActivity throws and onDismissClick is not
                        // reached.
                        Image(
                            painter = painterResource(id = R.drawable.doc),
                            contentDescription = "docs",
                            colorFilter = ColorFilter.tint(MaterialTheme.clientColorsPalette.brandYoungPlum)
                        )
                        Text(
                            text = context.resources.getString(R.string.top_bar_menu_terms_and_conditions_option),
                            color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                        )
                    }
                }
            )
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = Paddings.medium)
            )
            // ---- Report error option ----
            TextButton(
                onClick = {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(reportFormUrl))
                    context.startActivity(intent)
                    onDismissClick()
                },
                content = {
                    MenuItemContainer {
                        // The report link is the reportFormUrl captured at composition, not
                        // re-read on click, so an environment switch takes effect here only after
                        // a recomposition.
                        Image(
                            painter = painterResource(id = R.drawable.bug),
                            contentDescription = "bug",
                            colorFilter = ColorFilter.tint(MaterialTheme.clientColorsPalette.brandYoungPlum)
                        )
                        Text(
                            text = context.resources.getString(R.string.top_bar_menu_report_error_option),
                            color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                        )
                    }
                }
            )

            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = Paddings.medium)
            )
            // ----- Exit from module button -----
            Box(
                modifier = Modifier
                    .padding(horizontal = Paddings.medium)
                    .padding(top = Paddings.medium),
                contentAlignment = Alignment.TopStart
            ) {
                // The trailing lambda is the button's click handler. The as? cast yields null when
                // the context is not an AvatarWithPointsSystemActivity, for example a wrapped
                // context; logOut is then skipped without error, but the menu still closes.
                BrandedButton(
                    text = context.resources.getString(R.string.top_bar_menu_exit_from_module_option),
                    type = ButtonBrandType.MAINGRAY,
                    leadingIconResource = R.drawable.exit_icon
                ) {
                    // log off
                    val hostAndroidActivity = context as? AvatarWithPointsSystemActivity
                    // The string is the only argument given to logOut; how it is used is up to the
                    // activity.
                    hostAndroidActivity?.logOut("MainPopupMenuView-ExitGameButton")

                    onDismissClick()
                }
            }
        }
    }
}

/**
 * Lays out an icon and a label on one vertically centred line, with Paddings.small between the
 * children. The menu items use it so their rows share the same alignment and spacing.
 */
@Composable
private fun MenuItemContainer(content: @Composable () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Paddings.small)
    ) {
        // The content runs directly inside this Row, so every child it emits gets the spacedBy
        // gap, not only an icon and a label.
        content()
    }
}
