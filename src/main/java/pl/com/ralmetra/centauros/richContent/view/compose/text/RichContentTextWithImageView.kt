/*
 * Draws a rich-content text item on top of an image inside one box whose background comes from the
 * text item's properties. The image fills the box's width and is aligned from its own textAlign
 * property. The text is placed after it at the top start corner, with padding from textPadding.
 * The box carries an invisibleToUser semantics flag.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package pl.com.ralmetra.centauros.richContent.view.compose.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.invisibleToUser as hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentImageItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentTextItem
import pl.com.ralmetra.centauros.richContent.view.compose.ContentPadding
import pl.com.ralmetra.centauros.richContent.view.compose.DefaultContentPadding
import pl.com.ralmetra.centauros.richContent.view.compose.parseAsAlignment
import pl.com.ralmetra.centauros.richContent.view.compose.image.RichContentImageComponent

@Composable
fun RichContentTextWithImageView(textData:RichContentTextItem
                                , imageData: RichContentImageItem
                                 , imageSize: Dp
                                 , imagePadding: ContentPadding = DefaultContentPadding()
                                 , textPadding: ContentPadding = DefaultContentPadding()
                                 , modifier: Modifier = Modifier){
    // The column holds only the box, so the caller's modifier sizes and places the whole
    // image-and-text group.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Box(modifier = Modifier
                .semantics(false){
                    // mergeDescendants is false, so this flag is set on the box's own semantics
                    // node rather than merged from its children.
                    hideFromAccessibility()
                }
                .background(textData.properties.background)
                , contentAlignment = Alignment.TopStart){
            // A missing text alignment is parsed as an empty value
            val alignment = (imageData.properties.textAlign ?: "").parseAsAlignment()
            // Filling the width lets the image set the box's width, which the overlaid text then
            // shares.
            RichContentImageComponent(imageData, imageSize, modifier = Modifier.fillMaxWidth()
                , padding = imagePadding, alignment = alignment)
            // In a Box, later children draw over earlier ones, so the text sits on the image; each
            // of the four padding sides is copied from textPadding.
            RichContentTextItemView(item = textData, modifier = Modifier.padding(start = textPadding.startPadding, top = textPadding.topPadding, end = textPadding.endPadding, bottom = textPadding.bottomPadding))
        }
    }
}
