/*
 * Shows a friend as a full-width card that shifts horizontally, while the caller owns the expanded
 * flag. Horizontal drags call onExpand or onCollapse, the caller passes back a new isExpanded, and
 * the card's offset animates to match. Tapping the inner cell reports this card's user through
 * onUserProfileClick.
 */
package co.lorralor.pointsavatar.friends.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette
import co.lorralor.pointsavatar.user.view.UserWithRankPlaceCellView

@Composable
fun DraggableFriendCard(
    card: UserModel,
    isExpanded: Boolean,
    cardOffset: Float,
    onExpand: () -> Unit,
    onCollapse: () -> Unit,
    onUserProfileClick: (clickedUser: UserModel) -> Unit
) {
    // Remembered without a key, so it is built once: it starts at the first isExpanded and targets
    // its negation, which starts a transition on first composition, and later isExpanded changes
    // never reset it.
    val transitionState = remember { MutableTransitionState(isExpanded).apply { targetState = !isExpanded } }
    val transition = updateTransition(transitionState, label = "cardTransition")
    val animDuration = DraggableFriendCardSizes.ANIMATION_DURATION
    // The target ignores the transition state and reads the current isExpanded and cardOffset. For
    // example, expanded with cardOffset 150f gives -150, which the offset below rounds to -150
    // pixels and applies as a shift to the left; collapsed gives 0.
    val cardOffsetTransition by transition.animateFloat(
        label = "cardOffsetTransition",
        transitionSpec = {
            tween(durationMillis = animDuration)
        }
    ) { state ->
        if (isExpanded) -1 * cardOffset else 0f
    }

    val draggableColor = MaterialTheme.clientColorsPalette
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .offset { IntOffset(cardOffsetTransition.roundToInt(), 0) }
            .pointerInput(Unit) {
                // Swipe right collapses the card, swipe left expands it
                detectHorizontalDragGestures { _, dragAmount ->
                    if (dragAmount >= DraggableFriendCardSizes.MIN_DRAG_AMOUNT)
                        // Each drag event is checked on its own, so one swipe can call this
                        // several times. A delta of exactly 6 collapses.
                        onCollapse()
                    else if (dragAmount < -DraggableFriendCardSizes.MIN_DRAG_AMOUNT)
                        // Only a delta below -6, such as -7, expands; -6 does nothing.
                        onExpand()
                }},
        shape = remember { RectangleShape },
        colors = CardDefaults.cardColors(
            containerColor = draggableColor.mainBackgroundColor
        ), content = {
            UserWithRankPlaceCellView(card, { onUserProfileClick(card) })
        }
    )
}
