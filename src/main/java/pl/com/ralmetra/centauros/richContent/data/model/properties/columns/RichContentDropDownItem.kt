/*
 * Pairs an optional drop-down title with its list entries, which cannot be null.
 */
package pl.com.ralmetra.centauros.richContent.data.model.properties.columns

data class RichContentDropDownItem(
    val title: RichContentDropDownListItemTitle?,
    val listItems: List<RichContentDropDownListItem>
)
