/*
 * Renders the bottom sheet for a selected map pin: a header with a title and close button, a card
 * with the place icon, address and collapsible opening hours, and a lower section chosen by pin
 * type. All data comes from MapViewModel: pinDataState supplies the shop and checked-in friends,
 * combinedPinType picks between the users list and the AR games list, and arGamesResponse drives
 * that games list. Whether the hours are expanded is local UI state, and each expansion reports
 * back through the view model. User actions leave only through the close and profile-click
 * callbacks.
 */
package co.lorralor.pointsavatar.map.view

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.composable.observeAsMutableState
import co.lorralor.pointsavatar.common.constants.Corners
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.user.UserDetailsModel
import co.lorralor.pointsavatar.common.view.circle.ClientsProgressIndicator
import co.lorralor.pointsavatar.map.model.CombinedPinType
import co.lorralor.pointsavatar.map.viewmodel.MapViewModel
import co.lorralor.pointsavatar.service.map.MapPointPlaceType
import co.lorralor.pointsavatar.service.map.mapPointPlaceType
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

@Composable
fun MapBottomSheetView(
    mapViewModel: MapViewModel,
    onUserProfileClick: (user: UserDetailsModel) -> Unit,
    onCloseClick: () -> Unit
) {
    // Context is kept because the open-hours getHours call needs it, not just the string
    // resources.
    val context = LocalContext.current
    val resources = context.resources

    // Only a non-null pin produces children, so until pinDataState emits, or whenever it emits
    // null, the column is empty.
    Column(
        verticalArrangement = Arrangement.spacedBy(Paddings.medium)
    ) {
        // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED and
        // resumes with the latest value, so the sheet does not update while it is in the
        // background.
        mapViewModel.pinDataState.collectAsStateWithLifecycle(initialValue = null).value?.let { pinData ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Paddings.medium,
                        end = Paddings.medium,
                        bottom = Paddings.medium
                    )
                    .background(Color.Transparent),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The Festival type gets a fixed title and every other place type gets the
                // drugstore string. weight(1f) plus wrapContentWidth centres the title in the
                // space left of the close icon rather than across the full row.
                Text(
                    text = if (pinData.shop.mapPointPlaceType == MapPointPlaceType.Festival)
                        "Sunset Sound Festival"
                    else
                        resources.getString(R.string.map_bottomsheet_drugstore),
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f)
                        .wrapContentWidth(Alignment.CenterHorizontally),
                    color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.ExtraBold)
                )
                // The icon only reports the click; hiding the sheet is up to the caller of
                // onCloseClick.
                Image(
                    painter = painterResource(R.drawable.decline_close_button_icon),
                    contentDescription = "Close",
                    modifier = Modifier
                        .clickable { onCloseClick() }
                        .size(16.dp),
                )
            }

            Box(
                modifier = Modifier
                    .padding(horizontal = Paddings.medium)
                    .fillMaxWidth()
                    .background(
                        color = MaterialTheme.clientColorsPalette.base50,
                        shape = RoundedCornerShape(Corners.medium)
                    )
                    .padding(Paddings.medium),
            ) {
                // remember has no key, so the expanded flag survives a switch to another non-null
                // pin. It is reset only when the pin becomes null and this block leaves
                // composition.
                val isRowExpanded = remember { mutableStateOf(false) }
                // animateContentSize animates the height jump between the single-day and seven-day
                // layouts when isRowExpanded flips.
                Row(
                    modifier = Modifier
                        .animateContentSize()
                        .height(IntrinsicSize.Max)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Today is read from the device clock and zone on every recomposition. A sheet
                    // left open past midnight moves its bold day on the next recomposition.
                    val currentDayOfWeek = LocalDate.now().dayOfWeek
                    // Day names follow the device locale, and some locales return them in
                    // lowercase; firstLetterCapitalized is applied before display.
                    val currentDayName = currentDayOfWeek.getDisplayName(
                        TextStyle.FULL,
                        Locale.getDefault()
                    )
                    // A shop without openHours shows the no_data string instead of hours, and this
                    // value is used only in the collapsed row.
                    val hours = pinData.shop.openHours?.let {
                        it.getHours(context, currentDayOfWeek)
                    } ?: resources.getString(R.string.no_data)

                    if (pinData.shop.mapPointPlaceType == MapPointPlaceType.Festival) {
                        Image(
                            painter = painterResource(id = R.drawable.maybelline_pin),
                            modifier = Modifier.size(50.dp),
                            contentDescription = "festival icon"
                        )
                    } else {
                        Image(
                            painter = painterResource(id = R.drawable.ralmetra_marker),
                            modifier = Modifier.size(50.dp),
                            contentDescription = "shop icon"
                        )
                    }

                    Spacer(Modifier.width(16.dp))

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        // The city and street lines each appear only when present. The city is
                        // forced to one uppercase line with an ellipsis, while the street may
                        // wrap.
                        pinData.shop.address?.let { address ->
                            address.city?.let {
                                Text(
                                    text = it.uppercase(),
                                    color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                            address.street?.let {
                                Text(
                                    text = it,
                                    modifier = Modifier.padding(vertical = Paddings.small),
                                    color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                        ) {
                            Column {
                                // In the collapsed branch truncate is always false, and in the
                                // expanded branch it is always true, because each branch passes
                                // isRowExpanded.value from inside its own condition.
                                if (!isRowExpanded.value) {
                                    DisplayDayHoursRow(
                                        dayName = currentDayName.firstLetterCapitalized(),
                                        hours = hours,
                                        bold = true,
                                        modifier = Modifier
                                            .padding(top = Paddings.small),
                                        truncate = isRowExpanded.value
                                    )
                                } else {
                                    // Keying on Unit sends the event once each time the expanded
                                    // list enters composition, not on every recomposition.
                                    // Collapsing and re-expanding sends it again, but switching to
                                    // another pin while expanded does not.
                                    LaunchedEffect(Unit) {
                                        mapViewModel.sendHoursExpandedViewFirebaseEvent(pinData.shop)
                                    }
                                    // DayOfWeek.entries runs Monday to Sunday, so the list always
                                    // starts on Monday whatever the locale's first day of the
                                    // week.
                                    DayOfWeek.entries.forEach { day ->
                                        val dayName = getDayName(day).firstLetterCapitalized()
                                        // Each day falls back to no_data on its own, so a shop
                                        // with no openHours shows seven no_data rows.
                                        val dayHours =
                                            pinData.shop.openHours?.let { it.getHours(context, day) }
                                                ?: resources.getString(R.string.no_data)
                                        // The fixed 170dp width lines up the hours column across
                                        // all seven rows, and only the entry equal to today is
                                        // bold.
                                        DisplayDayHoursRow(
                                            dayName = dayName,
                                            hours = dayHours,
                                            bold = day == LocalDate.now().dayOfWeek,
                                            modifier = Modifier
                                                .width(170.dp)
                                                .padding(top = Paddings.small),
                                            truncate = isRowExpanded.value
                                        )
                                    }
                                }
                            }

                            Spacer(Modifier.width(16.dp))
                            // This icon is the only way to change isRowExpanded. Tapping it flips
                            // the flag, which swaps the drawable and the description and
                            // recomposes the hours column above.
                            Icon(
                                painter = painterResource(
                                    id = if (isRowExpanded.value)
                                        R.drawable.buttom_row_on_collapse
                                    else
                                        R.drawable.button_row_expand
                                ),
                                contentDescription = if (isRowExpanded.value) "Mniej" else "Więcej",
                                modifier = Modifier
                                    .clickable { isRowExpanded.value = !isRowExpanded.value }
                                    .size(24.dp),
                                tint = MaterialTheme.clientColorsPalette.brandYoungPlum
                            )
                        }
                    }
                }
            }

            // combinedPinType is collected without an initial value, so it already holds a current
            // value; it decides which section appears under the hours card.
            when (mapViewModel.combinedPinType.collectAsStateWithLifecycle().value) {
                is CombinedPinType.CHECKED_IN_USERS ->
                    Box(
                        modifier = Modifier
                            .padding(horizontal = Paddings.medium)
                    ) {
                        // This branch shows the checked-in friends from pinDataState and passes
                        // profile clicks straight through to the caller.
                        MapBottomSheetCheckedInUsersView(
                            pinData = pinData.checkedInFriends,
                            onUserProfileClick = onUserProfileClick
                        )
                    }

                is CombinedPinType.SHOP -> {
                    // arGamesResponse is observed through the project helper
                    // observeAsMutableState, and each Resource state maps to one view.
                    when (val response = mapViewModel.arGamesResponse.observeAsMutableState().value) {
                        is Resource.Failure -> {
                            // On failure the games view still appears, but with a null list, so it
                            // handles the empty or error state itself.
                            AvailableARGamesView(
                                mapViewModel = mapViewModel,
                                list = null,
                                shop = pinData.shop,
                                horizontalPadding = Paddings.medium
                            )
                        }

                        is Resource.Loading -> {
                            // While the games load, an 80dp progress indicator stands in for the
                            // list.
                            ClientsProgressIndicator(size = 80.dp, padding = 20.dp)
                        }

                        is Resource.Success -> {
                            // On success the games view receives the loaded data together with the
                            // shop.
                            AvailableARGamesView(
                                mapViewModel = mapViewModel,
                                list = response.data,
                                shop = pinData.shop,
                                horizontalPadding = Paddings.medium
                            )
                        }
                    }
                }

                // With no pin type, nothing is drawn below the hours card.
                null -> {
                }
            }
        }
    }
}
