/*
 * Draws a horizontal stats bar with the avatar, the points balance, the ranking place and the
 * friend count, plus an optional menu icon. The avatar comes from the bitmap State when one is
 * passed. Otherwise it comes from the user's small image URL, and if that is missing a default
 * drawable is shown. When a guide view model is supplied, each composition writes the bar height
 * into it. For whichever guide step is current, it also writes a point derived from the matching
 * stat row's measured position into maskOffset. Avatar clicks reach the callback only for TOP_BAR.
 */
package co.lorralor.pointsavatar.root.view

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.composable.conditionally
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.common.view.circle.ImageWithProgressView
import co.lorralor.pointsavatar.map.viewmodel.GlideImageType
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserCurrentGuide
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootGuideViewModel
import co.lorralor.pointsavatar.root.viewModel.MaskOffset
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

import timber.log.Timber

/**
 * All guide behaviour depends on model. Passing null skips the height write and every mask-offset
 * update. The bar then only renders user data.
 */
@Composable
fun UserStatsView(
    model: AuthenticatedUserRootGuideViewModel? = null,
    state: State<Bitmap?>?, userModel: UserModel?, height: Dp,
    topPadding: Dp? = null,
    purpose: UserStatsViewDisplayPurpose,
    onAvatarClick: (() -> Unit)? = null,
    onMenuClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // A null userModel or a null field turns into an empty string, so that stat row shows its icon
    // with blank text.
    val markerPoints = userModel?.pointsBalance?.toString() ?: ""
    val place = userModel?.rankingPlace?.toString() ?: ""
    val cheers = userModel?.totalFriends?.toString() ?: ""
    val toPadding = topPadding ?: 20.dp
    // The avatar is 20dp shorter than the row, so a 70dp height gives a 50dp avatar.
    val avatarSize = height - 20.dp
    // This is null when model is null, so none of the TopBarInfoStep checks below can match.
    val guide = model?.currentView?.collectAsStateWithLifecycle()?.value

    // This is assigned during every composition, so the model always holds the height from the
    // latest call.
    model?.topBarHeight?.value = height

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 10.dp, top = toPadding, end = 20.dp)
            .height(height),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        Box(
            modifier = Modifier
                .wrapContentSize(Alignment.Center)
                .clickable {
                    // Every click is logged, but onAvatarClick runs only for TOP_BAR, so other
                    // purposes make the avatar a no-op.
                    Timber.d("avatarIconClick")
                    if (purpose == UserStatsViewDisplayPurpose.TOP_BAR) {
                        onAvatarClick?.invoke()
                    }
                }) {
            // A non-null State takes priority over the URL. If its value is null, the default icon
            // is shown and imageSmallUrl is never consulted.
            if (state != null) {
                val rt = state.value

                if (rt != null) {
                    Image(
                        bitmap = rt.asImageBitmap(), "Avatar",
                        modifier =
                        Modifier
                            .size(avatarSize)
                            .clip(CircleShape),
                    )
                } else {
                    Image(
                        painterResource(R.drawable.ic_friends_no_avatar_icon),
                        "Default Avatar",
                        modifier = Modifier.size(avatarSize)
                    )
                }
            } else {
                // This URL path is used only when no bitmap State was passed at all.
                val icon = userModel?.avatarUrlsToImages?.imageSmallUrl

                if (icon != null) {
                    ImageWithProgressView(
                        imageUrl = icon,
                        size = avatarSize,
                        glideImageType = GlideImageType.FRIENDS_VIEW,
                        alignment = Alignment.Center
                    )
                } else {
                    // Unlike the default icon in the State branch, this fallback also adds end
                    // padding inside its fixed size.
                    Image(
                        painterResource(R.drawable.ic_friends_no_avatar_icon),
                        "Default Avatar",
                        modifier = Modifier
                            .size(avatarSize)
                            .padding(end = Paddings.smallPlus)
                    )
                }
            }
        }



        Row(
            modifier = Modifier
                .onGloballyPositioned {
                    // The point is the row's position in the parent Row plus half its pixel size,
                    // shifted by -45 in x and -70 in y. For example, x=200 and width 100 give
                    // 200+50-45=205. Then y=10 and height 60 give 10+30-70=-30. Width and height
                    // are integers, so the halving truncates, and a width of 101 also halves to
                    // 50.
                    if (guide == AuthenticatedUserCurrentGuide.TopBarInfoStepOne) {
                        model?.maskOffset?.value = MaskOffset(it.positionInParent().x + (it.size.width / 2 - 45),
                            it.positionInParent().y + (it.size.height / 2 - 70))
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painterResource(R.drawable.top_bar_coin),
                null,
                modifier = Modifier.size(24.dp)
            )
            Text(
                text = markerPoints,
                modifier = Modifier.padding(5.dp),
                color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        Row(
            modifier = Modifier
                .onGloballyPositioned {
                    // The same offset formula as the points row is used, but it applies only while
                    // the guide is on step two, which is the ranking-place row.
                    if (guide == AuthenticatedUserCurrentGuide.TopBarInfoStepTwo) {
                        model?.maskOffset?.value = MaskOffset(it.positionInParent().x + (it.size.width / 2 - 45),
                            it.positionInParent().y + (it.size.height / 2 - 70))
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painterResource(R.drawable.top_bar_podium),
                null,
                modifier = Modifier.size(24.dp)
            )
            Text(
                text = place,
                modifier = Modifier.padding(5.dp),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.clientColorsPalette.brandYoungPlum
            )
        }

        Row(
            modifier = Modifier
                .onGloballyPositioned {
                    // The same offset formula is used for step three, which is the friend count
                    // row. Only one step matches at a time, so only the current row writes
                    // maskOffset.
                    if (guide == AuthenticatedUserCurrentGuide.TopBarInfoStepThree) {
                        model?.maskOffset?.value = MaskOffset(it.positionInParent().x + (it.size.width / 2 - 45),
                            it.positionInParent().y + (it.size.height / 2 - 70))
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painterResource(R.drawable.top_bar_friends),
                null,
                modifier = Modifier.size(24.dp)
            )
            Text(
                text = cheers,
                modifier = Modifier.padding(5.dp),
                color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // The menu icon is drawn only when a callback is given. The click modifier is handed to
        // conditionally together with the TOP_BAR test, so other purposes get the icon without a
        // click handler.
        onMenuClick?.let {
            Image(
                painterResource(R.drawable.menu_dots),
                null,
                modifier = Modifier
                    .padding(start = 20.dp)
                    .size(30.dp)
                    .conditionally(
                        purpose == UserStatsViewDisplayPurpose.TOP_BAR,
                        Modifier.clickable {
                            onMenuClick.invoke()
                        }
                    )
            )
        }
    }
}
