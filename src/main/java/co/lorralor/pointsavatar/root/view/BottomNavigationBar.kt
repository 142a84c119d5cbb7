/*
 * Draws a Material 3 bottom navigation bar with one entry per item and treats each item's title as
 * its navigation route. The current back-stack destination decides which entry looks selected, and
 * tapping another entry navigates to it. When a guide view model is passed in, the first entry's
 * position is written into that view model's mask state each time the entry is laid out.
 */
package co.lorralor.pointsavatar.root.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navOptions
import co.lorralor.pointsavatar.root.model.BottomNavigationItem
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootGuideViewModel
import co.lorralor.pointsavatar.root.viewModel.MaskOffset
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

/**
 * Item titles must equal the destination routes, because they are used both for navigating and for
 * matching selection. enableClick switches every entry on or off together, and a null view model
 * leaves the mask state untouched.
 */
@Composable
fun BottomNavigationBar(
    navController: NavHostController,
    items: List<BottomNavigationItem>,
    enableClick: Boolean = true,
    authenticatedUserRootGuideViewModel: AuthenticatedUserRootGuideViewModel? = null
) {
    // Plain string equality between the route and the title. It gives the same answer as the
    // selected flag, so the icon, label colour and label weight stay in step with the indicator.
    fun isItemSelected(route: String?, title: String?): Boolean {
        return route == title
    }

    // Reading the back stack as state makes the bar recompose after every navigation. Before any
    // destination exists, the entry is null and no item is selected.
    val stackEntry = navController.currentBackStackEntryAsState().value
    val selectedItem = stackEntry?.destination?.route
    val currentView = authenticatedUserRootGuideViewModel?.currentView?.collectAsStateWithLifecycle()?.value

    NavigationBar(
        containerColor = MaterialTheme.clientColorsPalette.mainBackgroundColor,
        contentColor = Color.Transparent,
        tonalElevation = 0.dp
    ) {
        items.forEachIndexed { index, item ->
            NavigationBarItem(
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    // Centers the guide mask on the first item
                    if(index==0){
                        // The 70 subtracted on each axis is half of the 140 mask size, so the
                        // mask's top-left corner sits half a mask away from the item's centre. For
                        // example, an item at x=0 that is 200 px wide gives x = 0 + (100 - 70) =
                        // 30, so the mask spans 30 to 170 and is centred at 100. The width/2 is
                        // integer division.
                        authenticatedUserRootGuideViewModel?.maskOffset?.value = MaskOffset(
                            coordinates.positionInParent().x + (coordinates.size.width/2 - 70),
                            coordinates.positionInParent().y + (coordinates.size.height/2 - 70)
                        )
                        // Must stay twice the 70 used in the offset above, or the mask will no
                        // longer be centred.
                        authenticatedUserRootGuideViewModel?.maskSize?.floatValue = 140f
                    }
                },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = Color.Transparent,
                    indicatorColor = Color.Transparent
                ),
                selected = selectedItem == item.title,
                onClick = {
                    if (selectedItem != item.title) {
                        // The surrounding check skips navigation when the tapped item is already
                        // selected. launchSingleTop also stops a duplicate entry being pushed when
                        // that route is already on top.
                        navController.navigate(item.title, navOptions {
                            launchSingleTop = true
                        })
                    }
                },
                icon = {
                    BadgedBox(
                        badge = {
                            item.badgeCount?.let {
                                // A non-null badgeCount wins over hasNews, and a count of 0 still
                                // shows a badge reading "0".
                                Badge {
                                    Text(text = "$it")
                                }
                            } ?: run {
                                // Shows a dot badge only when there is no count.
                                if (item.hasNews) {
                                    Badge()
                                }
                            }
                        }
                    ) {
                        // requiredSize fixes the icon at 24 dp regardless of the incoming
                        // constraints. The -4 dp offset lifts the icon by the same amount as the
                        // label.
                        Image(
                            modifier = Modifier
                                .requiredSize(24.dp)
                                .offset(y = (-4).dp),
                            painter = painterResource(
                                id = if (isItemSelected(selectedItem, item.title))
                                    item.selectedIcon else item.unselectedIcon,
                            ),
                            contentDescription = null
                        )
                    }
                },
                enabled = enableClick,
                label = {
                    Text(
                        modifier = Modifier.offset(y = (-4).dp),
                        text = item.title,
                        color = if (isItemSelected(selectedItem, item.title)) MaterialTheme.clientColorsPalette.mainFullIconColor else MaterialTheme.clientColorsPalette.mainStroke,
                        style = if (!isItemSelected(selectedItem, item.title)) MaterialTheme.typography.labelSmall else MaterialTheme.typography.labelSmall.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                },
                alwaysShowLabel = true,
            )
        }
    }
}
