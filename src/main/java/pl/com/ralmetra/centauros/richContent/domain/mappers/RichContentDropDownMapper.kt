/*
 * Turns a columns element's drop-down list into view items: a title item built from the title's
 * text blocks, and one drop-down item per list entry. Each entry's item and details parts are
 * looked up by key in the parts map and mapped through the part mapper under view properties
 * derived from the element's own properties. A missing drop-down list, title or entry list
 * produces empty block lists or an empty result rather than an error.
 */
package pl.com.ralmetra.centauros.richContent.domain.mappers

import javax.inject.Inject

import pl.com.ralmetra.centauros.richContent.data.model.RichContentPart
import pl.com.ralmetra.centauros.richContent.data.model.properties.columns.RichContentColumnsWithProperties
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentBaseElementViewItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentElementsGroupViewItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentViewProperties

class RichContentDropDownMapper @Inject constructor(
    private val richContentPartMapper: RichContentPartMapper,
    private val richContentTextMapper: RichContentTextMapper,
    private val richContentPropertiesMapper: RichContentPropertiesMapper
) {

    fun mapDropDownTitle(
        richContentColumnsWithProperties: RichContentColumnsWithProperties,
        parts: Map<String, RichContentPart>
    ): RichContentElementsGroupViewItem{
     val properties =richContentPropertiesMapper.mapRichContentPropertiesToView(richContentColumnsWithProperties.properties)
     // The same title blocks are passed both as they are and converted by the text mapper; a null
     // list or title supplies an empty list to each.
     return RichContentElementsGroupViewItem.RichContentDropDownTitle(
         richContentColumnsWithProperties.dropDownList?.title?.blocks ?: emptyList(),
         richContentTextMapper.getTextDataList(richContentColumnsWithProperties.dropDownList?.title?.blocks ?: emptyList()),
         properties
     )
    }

    fun mapDropDownList(
        richContentColumnsWithProperties: RichContentColumnsWithProperties,
        parts: Map<String, RichContentPart>
    ): List<RichContentElementsGroupViewItem>{
        val groupItems = mutableListOf<RichContentElementsGroupViewItem>()
        // When the drop-down list or its entries are null, the loop does not run and an empty list
        // is returned.
        richContentColumnsWithProperties.dropDownList?.listItems?.forEach{item ->
            val properties =richContentPropertiesMapper.mapRichContentPropertiesToView(richContentColumnsWithProperties.properties)
            // The item part is mapped twice, once as the only element of the first list and again
            // as the third argument, with the details part placed between them.
            groupItems.add(
            RichContentElementsGroupViewItem.RichContentDropDown(
                listOf(richContentBaseElementViewItem(parts[item.partKeyItem], properties)),
                richContentBaseElementViewItem(parts[item.partKeyDetails], properties),
                richContentBaseElementViewItem(parts[item.partKeyItem], properties),
                properties
            ))
        }
    return groupItems
    }

    private fun richContentBaseElementViewItem(
        part: RichContentPart?,
        parentProperties: RichContentViewProperties? = null,
        clearBackgroundColor: Boolean = false
    ): RichContentBaseElementViewItem {
        return richContentPartMapper.richContentBaseElementViewItem(part, parentProperties, clearBackgroundColor)
    }
}
