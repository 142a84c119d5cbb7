/*
 * Renders one rich-content element as Compose UI by matching on the concrete type of a
 * RichContentElementsGroupViewItem and handing it to the matching view: image, text-with-image,
 * button, Instagram post or video inside a column, a drop-down title, an FAQ drop-down, two card
 * layouts, or a table. Each branch first builds its outer and inner spacing through the private
 * padding helpers at the bottom, then wraps the child view in background, semantics and padding
 * modifiers. Several branches subtract the outer horizontal padding from the screen width so the
 * child can size images to the space left. The shared heightsMap and the two WebViewPoolManager
 * instances are only passed through to the web-based post and video views. Types that no branch
 * matches render nothing.
 */
package pl.com.ralmetra.centauros.richContent.view.compose

import android.view.ViewGroup
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.richContent.domain.mappers.toComposeColor
import pl.com.ralmetra.centauros.richContent.domain.model.ColumnItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentButtonItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentElementsGroupViewItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentImageItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentPostItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentTextItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentVideoItem
import pl.com.ralmetra.centauros.richContent.util.createContentDescriptionImageWithText
import pl.com.ralmetra.centauros.richContent.util.joinText
import pl.com.ralmetra.centauros.richContent.view.RichContentProductListener
import pl.com.ralmetra.centauros.richContent.view.compose.card.bravo.RichContentBravoView
import pl.com.ralmetra.centauros.richContent.view.compose.card.delta.RichContentDeltaView
import pl.com.ralmetra.centauros.richContent.view.compose.dropdown.RichContentDropDownFAQView
import pl.com.ralmetra.centauros.richContent.view.compose.dropdown.RichContentDropDownTitleView
import pl.com.ralmetra.centauros.richContent.view.compose.image.RichContentImageComponent
import pl.com.ralmetra.centauros.richContent.view.compose.table.RichContentTable
import pl.com.ralmetra.centauros.richContent.view.compose.text.RichContentTextWithImageView
import pl.com.ralmetra.centauros.richContent.view.compose.webview.RichContentInstagram
import pl.com.ralmetra.centauros.richContent.view.compose.webview.RichContentVideo
import pl.com.ralmetra.centauros.richContent.view.compose.webview.WebViewPoolManager

/**
 * Draws the element at list index position. Link taps from buttons, cards and tables go to
 * redirectUriClick. Posts draw from webViewPoolManager, while videos draw from the separate
 * videoWebViewPoolManager and also receive mainContentLayout. favoriteHelper and productListener
 * reach only the two card views.
 */
@Composable
fun RichContentItem(
    position: Int,
    item: RichContentElementsGroupViewItem,
    redirectUriClick: (String) -> Unit,
    heightsMap: MutableMap<Int, Float>,
    webViewPoolManager: WebViewPoolManager,
    videoWebViewPoolManager: WebViewPoolManager,
    mainContentLayout: ViewGroup,
    favoriteHelper: FavoriteHelper,
    productListener: RichContentProductListener,
) {
    // The sealed-type match picks one branch; the final else leaves any other subtype without UI,
    // so a new subtype stays invisible until a branch is added.
    when (item) {
        is RichContentElementsGroupViewItem.RichContentColumnsItem -> {
            // Column items hold one ColumnItem wrapper whose flags (showTopPadding,
            // halfTopInnerPadding and so on) and columnProperties apply to every kind of content
            // inside it.
            when (val currentItem = item.items) {
                is ColumnItem -> {
                    // The wrapped content decides the child view; an unmatched content type draws
                    // nothing, not even the column background.
                    when (val columnItem = currentItem.item) {
                        is RichContentImageItem -> {
                            // The width comes from the device configuration rather than from the
                            // measured parent, so it is the full screen width in dp.
                            val maxWidth = LocalConfiguration.current.screenWidthDp.dp
                            // Outer padding is 16.dp at top and bottom unless the column asks to
                            // hide either one; the start and end values are the
                            // DefaultContentPadding defaults.
                            val padding = getContentPadding(
                                showTopPadding = currentItem.showTopPadding,
                                showBottomPadding = currentItem.showBottomPadding
                            )
                            // For example, with a 360.dp screen and a horizontal padding of h, the
                            // image is told it has 360 - h dp to fill.
                            val maxWidthWithPadding =
                                maxWidth - padding.horizontalPadding
                            // Inner padding is 8.dp on a side whose half flag is set and 16.dp
                            // otherwise; it goes to the image component as its own spacing.
                            val innerPadding = getColumnInnerPadding(
                                halfTopInnerPadding = currentItem.halfTopInnerPadding,
                                halfBottomInnerPadding = currentItem.halfBottomInnerPadding
                            )
                            val itemWithRichImage = currentItem.item as RichContentImageItem
                            // Modifier order matters here: background runs before padding, so the
                            // column colour also fills the outer padding, and the semantics block
                            // sets the alt text as the description without merging children.
                            // focusable makes the whole image a single focus stop.
                            RichContentImageComponent(
                                imageData = itemWithRichImage,
                                parentWidth = maxWidthWithPadding,
                                modifier = Modifier
                                    .semantics(
                                        mergeDescendants = false,
                                        properties = remember(currentItem) {
                                            {
                                                // The alt text is read from the column's item inside
                                                // the remembered block, which is rebuilt only when
                                                // currentItem changes.
                                                contentDescription =
                                                    (currentItem.item as RichContentImageItem).altText
                                            }
                                        }
                                    )
                                    .focusable()
                                    .fillMaxWidth()
                                    .background(
                                        color = currentItem.columnProperties?.backgroundColor.orEmpty()
                                            .toComposeColor()
                                    )
                                    .padding(
                                        start = padding.startPadding,
                                        top = padding.topPadding,
                                        end = padding.endPadding,
                                        bottom = padding.bottomPadding
                                    ),
                                padding = innerPadding,
                                alignment = ((itemWithRichImage.properties.textAlign
                                    ?: "").parseAsAlignment())
                            )
                        }

                        is RichContentTextItem -> {
                            // The context is the receiver of the helper that builds the combined
                            // image-and-text description below.
                            val context = LocalContext.current
                            val maxWidth = LocalConfiguration.current.screenWidthDp.dp
                            val padding = getContentPadding(
                                showTopPadding = currentItem.showTopPadding,
                                showBottomPadding = currentItem.showBottomPadding
                            )
                            val innerPadding = getColumnInnerPadding(
                                halfTopInnerPadding = currentItem.halfTopInnerPadding,
                                halfBottomInnerPadding = currentItem.halfBottomInnerPadding
                            )
                            // Text gets its own spacing, 3.dp larger than the image inner padding
                            // on each side: 11.dp when halved, 19.dp otherwise.
                            val textPaddings = getColumnTextInnerPadding(
                                halfTopInnerPadding = currentItem.halfTopInnerPadding,
                                halfBottomInnerPadding = currentItem.halfBottomInnerPadding
                            )
                            // Used as the image size for the text-with-image view, computed
                            // exactly as in the image branch.
                            val maxWidthWithPadding =
                                maxWidth - padding.horizontalPadding
                            val itemWithRichText = currentItem.item as RichContentTextItem
                            // One description joins the text blocks and the image alt text, so a
                            // screen reader reads the block as a single unit.
                            val contentDescription = context.createContentDescriptionImageWithText(
                                itemWithRichText.textDataList,
                                itemWithRichText.image.altText
                            )
                            // The description string is the remember key, so the semantics lambda
                            // is rebuilt only when the text or alt text changes.
                            RichContentTextWithImageView(
                                textData = itemWithRichText,
                                imageData = itemWithRichText.image,
                                imageSize = maxWidthWithPadding,
                                imagePadding = innerPadding,
                                textPadding = textPaddings,
                                modifier = Modifier
                                    .semantics(
                                        mergeDescendants = false,
                                        properties = remember(contentDescription) {
                                            {
                                                this.contentDescription = contentDescription
                                            }
                                        }
                                    )
                                    .focusable()
                                    .fillMaxWidth()
                                    .background(
                                        color = currentItem.columnProperties?.backgroundColor.orEmpty()
                                            .toComposeColor()
                                    )
                                    .padding(
                                        start = padding.startPadding,
                                        top = padding.topPadding,
                                        end = padding.endPadding,
                                        bottom = padding.bottomPadding
                                    )
                            )
                        }

                        is RichContentButtonItem -> {
                            // Buttons use the same outer and inner padding rules as images but get
                            // no screen-width value.
                            val padding = getContentPadding(
                                showTopPadding = currentItem.showTopPadding,
                                showBottomPadding = currentItem.showBottomPadding
                            )
                            val innerPadding = getColumnInnerPadding(
                                halfTopInnerPadding = currentItem.halfTopInnerPadding,
                                halfBottomInnerPadding = currentItem.halfBottomInnerPadding
                            )
                            val itemWithRichButton = currentItem.item as RichContentButtonItem
                            // Unlike the image and text branches, this modifier has no focusable,
                            // and background comes before fillMaxWidth; the button view receives
                            // the inner padding separately.
                            RichContentButtonView(
                                item = itemWithRichButton,
                                redirectUriClick = redirectUriClick,
                                modifier = Modifier
                                    .semantics(
                                        properties = remember(currentItem) {
                                            {
                                                // The spoken description is the plain string of the
                                                // button's spannable text, so styling spans are
                                                // dropped.
                                                contentDescription =
                                                    (currentItem.item as RichContentButtonItem).textData.spannable.toString()
                                            }
                                        }
                                    )
                                    .background(
                                        color = currentItem.columnProperties?.backgroundColor.orEmpty()
                                            .toComposeColor()
                                    )
                                    .fillMaxWidth()
                                    .padding(
                                        start = padding.startPadding,
                                        top = padding.topPadding,
                                        end = padding.endPadding,
                                        bottom = padding.bottomPadding
                                    ),
                                padding = innerPadding
                            )
                        }

                        is RichContentPostItem -> {
                            // Post spacing follows the same column flags as the other column
                            // types.
                            val padding = getContentPadding(
                                showTopPadding = currentItem.showTopPadding,
                                showBottomPadding = currentItem.showBottomPadding
                            )
                            val innerPadding = getColumnInnerPadding(
                                halfTopInnerPadding = currentItem.halfTopInnerPadding,
                                halfBottomInnerPadding = currentItem.halfBottomInnerPadding
                            )
                            val itemWithRichPost = currentItem.item as RichContentPostItem
                            // The outer modifier carries the column colour and outer padding,
                            // while contentModifier paints the post's own background inside the
                            // inner padding. position goes in as index next to heightsMap, and the
                            // post uses the general web view pool.
                            RichContentInstagram(
                                index = position,
                                item = itemWithRichPost,
                                heightsMap = heightsMap,
                                webViewPoolManager = webViewPoolManager,
                                modifier = Modifier
                                    .background(
                                        color = currentItem.columnProperties?.backgroundColor.orEmpty()
                                            .toComposeColor()
                                    )
                                    .fillMaxWidth()
                                    .padding(
                                        start = padding.startPadding,
                                        top = padding.topPadding,
                                        end = padding.endPadding,
                                        bottom = padding.bottomPadding
                                    ),
                                contentModifier = Modifier
                                    .background(color = itemWithRichPost.properties.background)
                                    .padding(
                                        start = innerPadding.startPadding,
                                        top = innerPadding.topPadding,
                                        end = innerPadding.endPadding,
                                        bottom = innerPadding.bottomPadding
                                    )
                            )
                        }

                        is RichContentVideoItem -> {
                            val padding = getContentPadding(
                                showTopPadding = currentItem.showTopPadding,
                                showBottomPadding = currentItem.showBottomPadding
                            )
                            val innerPadding = getColumnInnerPadding(
                                halfTopInnerPadding = currentItem.halfTopInnerPadding,
                                halfBottomInnerPadding = currentItem.halfBottomInnerPadding
                            )
                            val itemWithRichVideo = currentItem.item as RichContentVideoItem
                            // One radius value feeds both the clip below and the video view, so
                            // both use the same 16.dp corners.
                            val videoRadius = 16.dp
                            // Videos take their web views from videoWebViewPoolManager, kept apart
                            // from the post pool, and also get mainContentLayout.
                            RichContentVideo(
                                position = position,
                                item = itemWithRichVideo,
                                videoRadius = videoRadius,
                                webViewPoolManager = videoWebViewPoolManager,
                                mainContentLayout = mainContentLayout,
                                modifier = Modifier
                                    .background(
                                        color = currentItem.columnProperties?.backgroundColor.orEmpty()
                                            .toComposeColor()
                                    )
                                    .fillMaxWidth()
                                    .padding(
                                        start = padding.startPadding,
                                        top = padding.topPadding,
                                        end = padding.endPadding,
                                        bottom = padding.bottomPadding
                                    ),

                                innerModifier = Modifier
                                    .fillMaxWidth()
                                    .background(color = itemWithRichVideo.properties.background)
                                    .padding(
                                        start = innerPadding.startPadding,
                                        top = innerPadding.topPadding,
                                        end = innerPadding.endPadding,
                                        bottom = innerPadding.bottomPadding
                                    )
                                    .aspectRatio(16 / 9f)
                                    .clip(RoundedCornerShape(videoRadius))
                            )
                        }

                        else -> {}
                    }
                }
            }
        }

        is RichContentElementsGroupViewItem.RichContentDropDownTitle -> {
            // Drop-down titles ignore the column flags and use the default padding on all sides,
            // with zero top and bottom text padding.
            val padding = DefaultContentPadding()
            val textPadding = DefaultTextContentPadding(0.dp, 0.dp)
            // The text blocks are joined once into a single string, which serves as the remember
            // key and as the spoken description.
            val text = item.textDataList.joinText()
            RichContentDropDownTitleView(
                textDataList = item.textDataList,
                modifier = Modifier
                    .semantics(
                        properties = remember(text) {
                            {
                                contentDescription = text
                            }
                        }
                    )
                    .fillMaxWidth()
                    .background(color = item.properties?.background ?: Color.White)
                    .padding(
                        start = padding.startPadding,
                        top = padding.topPadding,
                        end = padding.endPadding,
                        bottom = padding.bottomPadding
                    ),
                textModifier = Modifier.padding(
                    start = textPadding.startPadding,
                    top = textPadding.topPadding,
                    end = textPadding.endPadding,
                    bottom = textPadding.bottomPadding
                )
            )
        }

        is RichContentElementsGroupViewItem.RichContentDropDown -> {
            // The question gets zero top and bottom padding; the answer text gets 8.dp as its
            // third argument and 0.dp for the rest.
            val defaultContentPadding = DefaultContentPadding()
            val questionPadding = DefaultContentPadding(0.dp, 0.dp)
            val answerPadding = DefaultTextContentPadding(0.dp, 0.dp, 8.dp, 0.dp)
            // Local state starts from the model's isExpanded flag, so a freshly composed row opens
            // in whatever state the model last stored.
            var expanded by remember { mutableStateOf(item.isExpanded) }
            // Both casts throw ClassCastException if the question or answer is not a
            // RichContentTextItem.
            val question = item.question as RichContentTextItem
            val answer = item.answer as RichContentTextItem
            val dropDownItem = item
            // The toggle flips the flag on the model first and then copies it into local state.
            // The model therefore keeps the state after the row leaves composition, and the state
            // change triggers recomposition. The lambda is remembered per item.
            val onExpandChange = remember(item) {
                {
                    dropDownItem.isExpanded = !dropDownItem.isExpanded
                    expanded = dropDownItem.isExpanded
                }
            }

            // All three container modifiers repeat the item background, or white when it is
            // missing. Only the header animates its size changes, using a 300 ms tween, and the
            // answer container drops its bottom padding to 0.dp.
            RichContentDropDownFAQView(
                question = question,
                answer = answer,
                expanded = expanded,
                onToggleExpansion = onExpandChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = dropDownItem.properties?.background ?: Color.White)
                    .padding(
                        start = defaultContentPadding.startPadding,
                        top = defaultContentPadding.topPadding,
                        end = defaultContentPadding.endPadding,
                        bottom = defaultContentPadding.bottomPadding
                    ),
                headerModifier = Modifier
                    .fillMaxWidth()
                    .background(color = dropDownItem.properties?.background ?: Color.White)
                    .padding(
                        start = questionPadding.startPadding,
                        top = questionPadding.topPadding,
                        end = questionPadding.endPadding,
                        bottom = questionPadding.bottomPadding
                    )
                    .animateContentSize(animationSpec = tween(300)),
                answerTextModifier = Modifier.padding(
                    start = answerPadding.startPadding,
                    top = answerPadding.topPadding,
                    end = answerPadding.endPadding,
                    bottom = answerPadding.bottomPadding
                ),
                answerContainerModifier = Modifier
                    .fillMaxWidth()
                    .background(color = dropDownItem.properties?.background ?: Color.White)
                    .padding(
                        start = defaultContentPadding.startPadding,
                        top = defaultContentPadding.topPadding,
                        end = defaultContentPadding.endPadding,
                        bottom = 0.dp
                    ),
                titleModifier = Modifier.padding(
                    start = answerPadding.startPadding,
                    top = answerPadding.topPadding,
                    end = answerPadding.endPadding,
                    bottom = answerPadding.bottomPadding
                )
            )
        }

        is RichContentElementsGroupViewItem.RichContentViewCard -> {
            // Cards call getContentPadding with defaults, so they always get 16.dp top and bottom
            // whatever the content says.
            val padding = getContentPadding()
            val maxWidth = LocalConfiguration.current.screenWidthDp.dp
            val maxWidthWithPadding =
                maxWidth - padding.horizontalPadding
            // Arguments are positional: the item, the width left after horizontal padding, the
            // link callback, favorites, the product listener, then the outer modifier.
            RichContentBravoView(
                item,
                maxWidthWithPadding,
                redirectUriClick,
                favoriteHelper,
                productListener,
                Modifier
                    .fillMaxWidth()
                    .background(color = item.properties?.background ?: Color.White)
                    .padding(
                        start = padding.startPadding,
                        top = padding.topPadding,
                        end = padding.endPadding,
                        bottom = padding.bottomPadding
                    )
            )
        }

        is RichContentElementsGroupViewItem.RichContentDeltaCard -> {
            // Same spacing and width rule as the other card branch.
            val padding = getContentPadding()
            val maxWidth = LocalConfiguration.current.screenWidthDp.dp
            val maxWidthWithPadding =
                maxWidth - padding.horizontalPadding
            // Same positional argument order as RichContentBravoView.
            RichContentDeltaView(
                item,
                maxWidthWithPadding,
                redirectUriClick,
                favoriteHelper,
                productListener,
                Modifier
                    .fillMaxWidth()
                    .background(color = item.properties?.background ?: Color.White)
                    .padding(
                        start = padding.startPadding,
                        top = padding.topPadding,
                        end = padding.endPadding,
                        bottom = padding.bottomPadding
                    )
            )
        }

        is RichContentElementsGroupViewItem.RichContentTable -> {
            val padding = getContentPadding()
            // The table gets a fixed 150.dp cell width and the link callback, and no modifier, so
            // this branch adds no background or padding.
            RichContentTable(item = item, cellWidth = 150.dp, redirectUriClick = redirectUriClick)
        }

        else -> {}
    }
}

/**
 * Builds the outer spacing: each true flag gives 16.dp on that side, each false gives 0.dp. For
 * example, showTopPadding = false and showBottomPadding = true give top 0.dp and bottom 16.dp.
 * Start and end stay at the DefaultContentPadding defaults.
 */
private fun getContentPadding(
    showTopPadding: Boolean = true,
    showBottomPadding: Boolean = true
): ContentPadding {
    val topPadding = if (showTopPadding) 16.dp else 0.dp
    val bottomPadding = if (showBottomPadding) 16.dp else 0.dp
    return DefaultContentPadding(
        topPadding = topPadding,
        bottomPadding = bottomPadding
    )
}

/**
 * Inner spacing inside a column: a set half flag gives 8.dp, a cleared one 16.dp. Both flags
 * default to true, giving 8.dp top and bottom.
 */
private fun getColumnInnerPadding(
    halfTopInnerPadding: Boolean = true,
    halfBottomInnerPadding: Boolean = true
): ContentPadding {
    val topInnerPadding = if (halfTopInnerPadding) 8.dp else 16.dp
    val bottomInnerPadding = if (halfBottomInnerPadding) 8.dp else 16.dp
    return DefaultContentPadding(
        topPadding = topInnerPadding,
        bottomPadding = bottomInnerPadding
    )
}

/**
 * Text inner spacing: 11.dp when halved, 19.dp otherwise. The values are passed positionally as
 * the first two DefaultTextContentPadding arguments.
 */
private fun getColumnTextInnerPadding(
    halfTopInnerPadding: Boolean = true,
    halfBottomInnerPadding: Boolean = true
): ContentPadding {
    val topInnerPadding = if (halfTopInnerPadding) 11.dp else 19.dp
    val bottomInnerPadding = if (halfBottomInnerPadding) 11.dp else 19.dp
    return DefaultTextContentPadding(
        topInnerPadding,
        bottomInnerPadding
    )
}

/**
 * Maps an alignment keyword to a top-anchored Alignment. Matching is exact and case-sensitive, so
 * "Left", "justify" or an empty string all fall to the else branch and centre the content like
 * "center".
 */
fun String.parseAsAlignment(): Alignment {
    return when (this) {
        "left" -> Alignment.TopStart
        "center" -> Alignment.TopCenter
        "right" -> Alignment.TopEnd
        else -> Alignment.TopCenter
    }
}
