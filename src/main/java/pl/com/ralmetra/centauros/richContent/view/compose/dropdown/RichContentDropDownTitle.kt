/*
 * Shows a dropdown's title by placing a list of rich-text data in a column aligned to the top and
 * start.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.dropdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import pl.com.ralmetra.centauros.richContent.domain.model.text.RichContentTextData
import pl.com.ralmetra.centauros.richContent.view.compose.text.RichContentTextItemView

/**
 * modifier applies to the outer column and textModifier to the text view inside it, so the
 * container and the text can be styled separately.
 */
@Composable
fun RichContentDropDownTitleView(
    textDataList: List<RichContentTextData>,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RichContentTextItemView(
            textDataList = textDataList,
            modifier = textModifier
        )
    }
}
