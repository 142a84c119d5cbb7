/*
 * Renders a message card whose layout depends on the message type: INFO puts a bold title and a
 * tinted close icon in a header row, while every other type shows a large title below the
 * graphical indicator. The header, the indicator, the title, the body text and a branded button
 * are stacked in one column that is centred horizontally and spaced by the given spacing. The
 * close icon and the button both call the same onClick, so the caller cannot tell which one was
 * tapped.
 */
package co.lorralor.pointsavatar.common.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.view.button.BrandedButton
import co.lorralor.pointsavatar.common.view.circle.CharacterOfMessageGraphicalIndicator
import co.lorralor.pointsavatar.common.view.circle.MessageType
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

/**
 * padding and spacing default to Paddings.large and Paddings.medium, and onClick is the only
 * callback the card exposes.
 */
@Composable
fun IndicatorTitleSubtitleView(
    messageType: MessageType,
    title: String,
    body: String,
    buttonTitle: String,
    padding: Dp = Paddings.large,
    spacing: Dp = Paddings.medium,
    onClick: () -> Unit
) {
    // The body's colour and alignment are chosen once per type: INFO gets brandYoungPlum with
    // start alignment, and any other type gets base500, centred. first holds the colour and second
    // the alignment.
    val actionText =
        if (messageType == MessageType.INFO) {
            Pair(MaterialTheme.clientColorsPalette.brandYoungPlum, TextAlign.Start)
        } else {
            Pair(MaterialTheme.clientColorsPalette.base500, TextAlign.Center)
        }

    Column(
        modifier = Modifier.padding(padding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(spacing)
    ) {
        if(messageType == MessageType.INFO) {
            // The title and a full-width Row are stacked in this Box, so the title stays centred
            // while the Row's End arrangement pushes the icon to the right edge, and a long title
            // can run under the icon.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Text(
                    text = title,
                    color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                    overflow = TextOverflow.Visible,
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                )

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.decline_close_button_icon),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(MaterialTheme.clientColorsPalette.brandYoungPlum),
                        modifier = Modifier
                            .padding(horizontal = Paddings.medium)
                            .requiredSize(20.dp)
                            .clickable {
                                onClick()
                            },
                        contentScale = ContentScale.None
                    )
                }
            }
        }

        // For INFO the indicator appears below the title, and for other types it appears above the
        // title.
        CharacterOfMessageGraphicalIndicator(type = messageType)

        // Non-INFO titles are drawn here, after the indicator, so each type shows its title
        // exactly once.
        if(messageType != MessageType.INFO) {
            Text(
                text = title,
                color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                overflow = TextOverflow.Visible,
                style = MaterialTheme.typography.headlineLarge
            )
        }

        Text(
            text = body,
            color = actionText.first,
            textAlign = actionText.second,
            overflow = TextOverflow.Visible,
            style = MaterialTheme.typography.headlineSmall
        )

        // The button fires the same onClick as the INFO close icon.
        BrandedButton(buttonTitle) {
            onClick()
        }
    }
}
