/*
 * Compose cells for the AR-game part of a place's details. ARGameCell dims a game to half opacity
 * and disables its tap until the passed check-in state is true. A tap then hands the game, with
 * the shop's number, to MainScreenDisplay. SparksAroundCheckInButton lays three spark views in a
 * 240 × 72 dp box. Each spark is anchored to a corner or edge and shifted by a padding state from
 * ARDetailsViewModel, and the same state object is handed to that spark's view.
 */
package co.lorralor.pointsavatar.map.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import co.lorralor.pointsavatar.common.constants.Corners
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.model.ARGame
import co.lorralor.pointsavatar.common.model.ARGameWithShopInfo
import co.lorralor.pointsavatar.common.view.MainScreenDisplay
import co.lorralor.pointsavatar.map.viewmodel.ARDetailsViewModel
import co.lorralor.pointsavatar.service.map.Shop
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette
import coil.compose.AsyncImage
import java.util.Locale

/**
 * One AR game of a place: its picture and title in the device language. It can be played only
 * once the user is checked in here ([showCheckInConfirmation]); a tap then opens the game.
 */
@Composable
fun ARGameCell(showCheckInConfirmation: MutableState<Boolean>, arGame: ARGame, shop: Shop) {
    val context = LocalContext.current
    // Read during composition, so flipping the state recomposes the cell with the new alpha and
    // click enablement.
    val playable = showCheckInConfirmation.value
    // Matches entries against the device language code, for example "en". The first matching entry
    // wins, and with no match the default name is shown.
    val title = arGame.gameLocales.find { it.type == Locale.getDefault().language }?.title
        ?: arGame.defaultName
    Column(
        modifier = Modifier
            .width(120.dp)
            .alpha(if (playable) 1f else 0.5f)
            .clickable(enabled = playable) {
                // The context is captured from the composition and passed along with the game and
                // the shop's number.
                MainScreenDisplay.presentARGameAndSendIxleraData(
                    ARGameWithShopInfo(arGame, shop.shopNumber),
                    context
                )
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The picture is a 120 dp square, cropped to fill, the same width as the column, so title
        // and picture line up.
        AsyncImage(
            model = arGame.gameImageUrl,
            contentDescription = arGame.defaultName,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(120.dp)
                .clip(RoundedCornerShape(Corners.medium))
        )
        // Long titles stop after two lines with an ellipsis, which keeps every cell's height
        // bounded.
        Text(
            modifier = Modifier.padding(top = Paddings.xSmall),
            text = title,
            color = MaterialTheme.clientColorsPalette.brandYoungPlum,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Three blinking sparks around the check-in button, each wandering within its own band.
 */
@Composable
fun SparksAroundCheckInButton(arDetailsViewModel: ARDetailsViewModel) {
    val sparkSize = 16.dp
    Box(modifier = Modifier.width(240.dp).size(240.dp, 72.dp)) {
        // Anchored top-left and pushed right by the state's value, with a range of 0 to 40 dp
        // given to its view.
        Box(Modifier.align(Alignment.TopStart).padding(start = arDetailsViewModel.sparkPadding.value)) {
            BlinkingStarView(arDetailsViewModel.sparkPadding, 0.dp, 40.dp, sparkSize)
        }
        // Starts from the bottom centre and moves right by its state, with the widest range, 0 to
        // 60 dp.
        Box(Modifier.align(Alignment.BottomCenter).padding(start = arDetailsViewModel.spark2Padding.value)) {
            BlinkingStarView(arDetailsViewModel.spark2Padding, 0.dp, 60.dp, sparkSize)
        }
        // Uses end padding, so a larger value moves this spark left from the top-right corner.
        Box(Modifier.align(Alignment.TopEnd).padding(end = arDetailsViewModel.spark3Padding.value)) {
            BlinkingStarView(arDetailsViewModel.spark3Padding, 0.dp, 40.dp, sparkSize)
        }
    }
}
