/*
 * Compose contents drawn inside map markers. The user's pin is an outlined avatar grown by 7 dp
 * over the size passed in. A place's friends marker overlaps up to a limit of avatars and folds
 * the rest into a count bubble. The place's own pin picks one of two drawables by the place type.
 */
package co.lorralor.pointsavatar.map.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.common.view.OverlappingItemsRow
import co.lorralor.pointsavatar.common.view.circle.MultiStrokeCircleThumbnailView
import co.lorralor.pointsavatar.map.model.ShopWithCheckedInFriends
import co.lorralor.pointsavatar.map.viewmodel.GlideImageType
import co.lorralor.pointsavatar.service.map.MapPointPlaceType
import co.lorralor.pointsavatar.service.map.mapPointPlaceType
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

/**
 * The logged user's own pin: the avatar thumbnail, 7 dp larger than friends' pins (as LOGGED pins
 * are) and outlined.
 */
@Composable
fun UserLocationMarkerContent(user: UserModel, size: Dp) {
    // The marker grows by a fixed 7 dp over the given size; for example, 40 dp becomes 47 dp. Only
    // this pin sets isMultistroke.
    MultiStrokeCircleThumbnailView(
        imageUrl = user.avatarUrlsToImages?.imageSmallUrl,
        size = size + 7.dp,
        glideImageType = GlideImageType.MAP,
        isMultistroke = true
    )
}

/**
 * The friends checked in at one place, overlapping. Past [maxNumMarkers] friends the rest are
 * counted in a "+n" bubble of [buttonSize].
 */
@Composable
fun CheckedInFriendsMarkerContent(
    pinData: ShopWithCheckedInFriends,
    maxNumMarkers: Int,
    buttonSize: Dp,
    mapMarkerSize: Dp
) {
    val friends = pinData.checkedInFriends
    OverlappingItemsRow {
        // Shows at most maxNumMarkers avatars, in list order. A negative limit makes take throw.
        // With an empty list the row stays empty.
        friends.take(maxNumMarkers).forEach { friend ->
            MultiStrokeCircleThumbnailView(
                imageUrl = friend.avatarUrlsToImages?.imageSmallUrl,
                size = mapMarkerSize,
                glideImageType = GlideImageType.MAP
            )
        }
        // The bubble appears only when friends overflow the limit. For example, 5 friends with a
        // limit of 3 give three avatars and "+2", while exactly 3 friends give no bubble.
        if (friends.size > maxNumMarkers) {
            Box(
                modifier = Modifier
                    .size(buttonSize)
                    .background(MaterialTheme.clientColorsPalette.mainColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // Counts only the friends not drawn; with a limit of 0, the bubble alone stands
                // for all of them.
                Text(
                    text = "+${friends.size - maxNumMarkers}",
                    color = MaterialTheme.clientColorsPalette.mainBackgroundColor,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * The place's own pin: the festival pin for festival places, the shop marker otherwise, with the
 * same icons the map sheet shows.
 */
@Composable
fun ShopMarkerContent(pinData: ShopWithCheckedInFriends, festivalMarkerSize: Dp, clientsMarkerSize: Dp) {
    // Only the Festival type gets the festival drawable; every other place type falls to the shop
    // marker and its own size.
    if (pinData.shop.mapPointPlaceType == MapPointPlaceType.Festival) {
        Image(
            painter = painterResource(id = R.drawable.maybelline_pin),
            modifier = Modifier.size(festivalMarkerSize),
            contentDescription = "festival icon"
        )
    } else {
        Image(
            painter = painterResource(id = R.drawable.ralmetra_marker),
            modifier = Modifier.size(clientsMarkerSize),
            contentDescription = "shop icon"
        )
    }
}
