/*
 * A text field that, while the soft keyboard is visible, draws a coloured border around itself and
 * slides in a cancel label on its right. Keyboard visibility from keyboardAsState drives two
 * values: an animated width for the cancel column and the border colour, which turns to the error
 * colour when status is IS_NOT_UNIQUE. The caller owns the query: each edit goes out through
 * onQueryChanged, and the field shows only what is passed back in. Tapping cancel reports an empty
 * query and then clears focus.
 */
package co.lorralor.pointsavatar.common.view

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.root.view.unauthenticated.keyboardAsState
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette
import co.lorralor.pointsavatar.user.model.TypedNickStatus

/**
 * isOverlayHidden suppresses only the cancel column; the border colour ignores it and still
 * follows the keyboard.
 */
@Composable
fun AvatarModuleTextfieldWithOverlay(
    query: String,
    isSearch: Boolean = false,
    onQueryChanged:(String) -> Unit,
    modifier: Modifier = Modifier,
    placeholderText: String? = null,
    status: TypedNickStatus? = null,
    isOverlayHidden: Boolean = false,
    supportingText: String? = null,
    ) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Delegating with by reads the State on each recomposition, so keyboard changes re-run the
    // width and colour choices below.
    val isKeyboardShown by keyboardAsState()

    // Despite the name, this holds a Dp used as a width. It targets 60 dp only when the keyboard
    // is shown and the overlay is not hidden, otherwise 0 dp, and tween(200) moves between the two
    // over 200 ms.
    val rowHeightPx by animateDpAsState(
        if (isKeyboardShown && !isOverlayHidden)
            with(LocalDensity.current) { 60.dp }
        else
            0.dp,
        animationSpec = tween(200)
    )

    val overlayColor =
        if (isKeyboardShown) {
            // Only IS_NOT_UNIQUE selects the error colour; null and every other status use the
            // base overlay colour.
            when (status) {
                TypedNickStatus.IS_NOT_UNIQUE -> MaterialTheme.clientColorsPalette.textFieldOverlayError
                else -> MaterialTheme.clientColorsPalette.textFieldOverlayBase
            }
        } else {
            // The 2 dp border is drawn in every state, and only its colour changes, so the field
            // keeps the same size when the keyboard opens or closes.
            Color.Transparent
        }

    Row (
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller's modifier comes first, with weight(5f) chained after it. Because the cancel
        // column has a fixed width, this Box takes all the width left in the row. The 3 dp padding
        // keeps the field inside the border.
        Box(
            modifier = modifier
                .weight(5f)
                .border(
                    2.dp,
                    overlayColor,
                    RoundedCornerShape(18.dp)
                )
                .padding(3.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // With a fixed height of 50 dp plus 3 dp of padding per side and the border, the outer
            // box is about 60 dp tall.
            OutlinedTextField(
                value = query,
                onValueChange = { onQueryChanged(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                textStyle = MaterialTheme.typography.labelMedium,
                placeholder = if (placeholderText != null)
                    ({
                        // The placeholder is limited to one line, which fits the fixed 50 dp field
                        // height.
                        Text(
                            text = placeholderText,
                            color = MaterialTheme.clientColorsPalette.graySearch,
                            style = MaterialTheme.typography.labelMedium,
                            maxLines = 1,
                        )
                    })
                else null,
                leadingIcon = if (isSearch)
                    ({
                        // The search icon appears only when isSearch is true; otherwise
                        // leadingIcon is null and no icon slot is shown.
                        Icon(
                            painter = painterResource(R.drawable.ic_avatar_search),
                            contentDescription = stringResource(R.string.cd_search),
                            tint = MaterialTheme.clientColorsPalette.brandYoungPlum
                        )
                    })
                else null,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    autoCorrect = true,
                    keyboardType = KeyboardType.Ascii,
                    imeAction = if (isSearch) ImeAction.Search else ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() },
                    onSearch = { focusManager.clearFocus() }
                ),
                shape = RoundedCornerShape(15.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = MaterialTheme.clientColorsPalette.mainBackgroundColor,
                    unfocusedContainerColor = MaterialTheme.clientColorsPalette.mainBackgroundColor,
                    focusedBorderColor = MaterialTheme.clientColorsPalette.base200,
                    unfocusedBorderColor = MaterialTheme.clientColorsPalette.base200
                )
            )
        }
        // At 0 dp this column collapses. Drawing is clipped to the column's bounds, so the text's
        // visible overflow does not show past them.
        Row(
            modifier = Modifier.width(rowHeightPx).clipToBounds(),
            verticalAlignment = Alignment.Top
        ) {
            // Equal-weight spacers on both sides of the label split the leftover width, which
            // centres the label in the 60 dp column.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = context.resources.getString(R.string.cancel),
                modifier = Modifier.clickable {
                    // The query is reset before focus is cleared, so the caller gets the empty
                    // string even as the field loses focus.
                    onQueryChanged("")
                    focusManager.clearFocus()
                },
                color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                style = MaterialTheme.typography.titleSmall,
                textDecoration = TextDecoration.Underline,
                overflow = TextOverflow.Visible,
                maxLines = 1
            )
            // This spacer balances the one before the label. When the column shrinks toward 0 dp,
            // both spacers get no width and the clipped label is hidden.
            Spacer(modifier = Modifier.weight(1f))
        }
    }

}
