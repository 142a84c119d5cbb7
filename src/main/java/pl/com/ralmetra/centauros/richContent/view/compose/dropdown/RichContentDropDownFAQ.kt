/*
 * Renders one collapsible FAQ entry: a header row with the question text and an arrow icon, and
 * below it an answer that slides open and closed. The open or closed state belongs to the caller,
 * which passes `expanded` and `onToggleExpansion`. A click on the header only calls back, and the
 * view changes once the caller passes a new `expanded` value. The arrow turn and the answer's
 * expand and shrink all run for 300 ms, so they stay in step. For screen readers, the question and
 * the answer each sit in a focusable container whose content description is their joined text.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.dropdown

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentTextItem
import pl.com.ralmetra.centauros.richContent.util.joinText

@Composable
fun RichContentDropDownFAQView(
    question: RichContentTextItem,
    answer: RichContentTextItem,
    expanded: Boolean,
    onToggleExpansion: () -> Unit,
    modifier: Modifier = Modifier,
    headerModifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    answerContainerModifier: Modifier = Modifier,
    answerTextModifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // The target flips between 90f and -90f, so each toggle turns the icon by 180 degrees. For the
    // left-pointing arrow, 90 (clockwise) points it up when expanded and -90 points it down when
    // collapsed.
    val rotationState = animateFloatAsState(
        targetValue = if (expanded) 90f else -90f,
        animationSpec = tween(durationMillis = 300)
    )
    // `rotation` is read only inside the graphics-layer lambda below. Each animation frame
    // therefore only redraws the icon and does not recompose this function.
    val rotation by rotationState

    Column(
        modifier = modifier
    ) {
        // `joinText` runs on every composition, but the semantics lambda is remembered per text
        // value, so the modifier stays the same while the question text is unchanged.
        val questionContentDescription = question.textDataList.joinText()
        val setQuestionSemantics: SemanticsPropertyReceiver.() -> Unit =
            remember(questionContentDescription) {
                {
                    contentDescription = questionContentDescription
                }
            }

        // Semantics and focus sit on this outer column rather than on the clickable row, so
        // accessibility focus covers the whole header and announces the question text.
        Column(
            modifier = Modifier
                .semantics(properties = setQuestionSemantics)
                .focusable()
        ) {
            // With `indication = null` a click shows no ripple. The remembered interaction source
            // lasts across recompositions.
            Row(
                modifier = headerModifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Only reports the click. The arrow and the answer react once the caller
                        // feeds back a new `expanded` value.
                        onToggleExpansion()
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RichContentDropDownTitleView(
                    textDataList = question.textDataList,
                    modifier = Modifier.weight(1f),
                    textModifier = titleModifier
                )

                // Keyed on the state object so the rotation is read in the graphics layer, not in composition
                val setRotation: GraphicsLayerScope.() -> Unit = remember(rotationState) {
                    {
                        rotationZ = rotation
                    }
                }

                // The description names the action a tap would perform: the collapse string while
                // expanded, the expand string while collapsed. It is looked up again on each
                // composition.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    contentDescription = context.getString(
                        if (expanded) R.string.collapse_faq_rich_content_wcag else R.string.expand_faq_rich_content_wcag
                    ),
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .graphicsLayer(setRotation),
                    tint = Color.Black
                )
            }
        }
        // When `expanded` turns false, the answer shrinks over 300 ms and then leaves the
        // composition. Its semantics and focus target go with it.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(animationSpec = tween(300)),
            exit = shrinkVertically(animationSpec = tween(300))
        ) {
            val answerContentDescription = answer.textDataList.joinText()
            val setAnswerSemantics: SemanticsPropertyReceiver.() -> Unit =
                remember(answerContentDescription) {
                    {
                        contentDescription = answerContentDescription
                    }
                }

            // The answer reuses the title view. Its focusable container carries the joined answer
            // text, so a screen reader announces the whole answer as one item.
            RichContentDropDownTitleView(
                textDataList = answer.textDataList,
                modifier = answerContainerModifier
                    .semantics(properties = setAnswerSemantics)
                    .focusable(),
                textModifier = answerTextModifier
            )
        }
    }
}
