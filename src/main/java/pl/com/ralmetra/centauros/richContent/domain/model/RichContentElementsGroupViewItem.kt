/*
 * Defines the closed set of grouped rich-content view items: cards, columns, product slots, a
 * table, and a drop-down with its title. Each item carries its child elements and optional
 * properties. Through GroupElementType, each item also exposes an Int `type`, which defaults to
 * the matching viewType in RichContentGroupElementType. Because the hierarchy is sealed, a `when`
 * over it can cover every item kind without an else branch.
 */
package pl.com.ralmetra.centauros.richContent.domain.model

import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.richContent.data.model.parts.TextBlock
import pl.com.ralmetra.centauros.richContent.domain.model.bravo.BravoItem
import pl.com.ralmetra.centauros.richContent.domain.model.delta.DeltaMainData
import pl.com.ralmetra.centauros.richContent.domain.model.table.RichContentTableItemView
import pl.com.ralmetra.centauros.richContent.domain.model.text.RichContentTextData

sealed class RichContentElementsGroupViewItem {

    /**
     * Lets any implementing item report a numeric kind, so callers can branch on an Int instead of
     * checking the Kotlin class.
     */
    interface GroupElementType {
        val type: Int
    }

    /**
     * `type` is a constructor parameter, so it takes part in equals, hashCode and copy, and a
     * caller may pass a value other than the default CARD value of 1.
     */
    data class RichContentViewCard(val items: List<BravoItem>,
                                   val properties: RichContentViewProperties? = null,
                                   override val type: Int = RichContentGroupElementType.CARD.viewType) : RichContentElementsGroupViewItem(), GroupElementType


    data class RichContentDeltaCard(val mainData: DeltaMainData,
                                    val subItems: List<RichContentBaseElementViewItem>,
                                    val properties: RichContentViewProperties? = null,
                                    override val type: Int = RichContentGroupElementType.DELTA_CARD.viewType) : RichContentElementsGroupViewItem(),GroupElementType


    data class RichContentEchoCard(val mainPart: RichContentBaseElementViewItem,
                                   val items: List<RichContentBaseElementViewItem>,
                                   val properties: RichContentViewProperties? = null,
                                   override val type: Int = RichContentGroupElementType.ECHO_CARD.viewType) : RichContentElementsGroupViewItem(),GroupElementType


    data class RichContentColumns(val items: List<RichContentBaseElementViewItem>,
                                  val properties: RichContentViewProperties? = null,
                                  override val type: Int = RichContentGroupElementType.COLUMNS.viewType) : RichContentElementsGroupViewItem(), GroupElementType

    /**
     * Holds a single element rather than a list, yet defaults to the same COLUMNS value (4) as
     * RichContentColumns, so `type` alone cannot tell the two apart.
     */
    data class RichContentColumnsItem(val items: RichContentBaseElementViewItem,
                                      override val type: Int = RichContentGroupElementType.COLUMNS.viewType) : RichContentElementsGroupViewItem(), GroupElementType

    data class RichContentSingleProductItem(val products: ListProduct,
                                            override val type: Int = RichContentGroupElementType.SINGLE_PRODUCT.viewType) : RichContentElementsGroupViewItem(), GroupElementType

    /**
     * Holds exactly two products, whereas RichContentSingleProductItem holds one; their default
     * types are 9 and 8.
     */
    data class RichContentDoubleProductItem(val product1: ListProduct,
                                            val product2: ListProduct,
                                            override val type: Int = RichContentGroupElementType.DOUBLE_PRODUCT.viewType) : RichContentElementsGroupViewItem(), GroupElementType

    /**
     * `columns` and `rows` are given apart from `itemList`, and this class does not relate them;
     * for example, a table built with 2 columns and 3 rows can be passed any number of items.
     */
    data class RichContentTable(val itemList: List<RichContentTableItemView>,
                                val columns: Int,
                                val rows: Int,
                                val properties: RichContentViewProperties? = null,
                                override val type: Int = RichContentGroupElementType.TABLE.viewType) : RichContentElementsGroupViewItem(), GroupElementType


    /**
     * Keeps the question and answer elements as separate fields, next to the list of further
     * `items`.
     */
    data class RichContentDropDown(val items: List<RichContentBaseElementViewItem>,
                                   val answer: RichContentBaseElementViewItem,
                                   val question: RichContentBaseElementViewItem,
                                   val properties: RichContentViewProperties? = null,
                                   override val type: Int = RichContentGroupElementType.DROP_DOWN.viewType) : RichContentElementsGroupViewItem(), GroupElementType {
        /**
         * Because it is declared in the body, this flag is left out of equals, hashCode, toString
         * and copy: a copied item starts collapsed, and two items that differ only here compare
         * equal.
         */
        var isExpanded: Boolean = false
    }

    /**
     * `blocks` and `textDataList` are two independent lists; nothing here keeps their sizes or
     * order in step.
     */
    data class RichContentDropDownTitle(val blocks:  List<TextBlock>,
                                        val textDataList: List<RichContentTextData>,
                                        val properties: RichContentViewProperties? = null,
                                        override val type: Int = RichContentGroupElementType.DROP_DOWN_TITLE.viewType) : RichContentElementsGroupViewItem(), GroupElementType


    /**
     * Each constant has its own number from 1 to 9, and every item's default `type` is read from
     * here, so renumbering changes the type of all newly built items.
     */
    enum class RichContentGroupElementType(val viewType: Int) {

        CARD(1),
        DELTA_CARD(2),
        ECHO_CARD(3),
        COLUMNS(4),
        TABLE(5),
        DROP_DOWN(6),
        DROP_DOWN_TITLE(7),
        SINGLE_PRODUCT(8),
        DOUBLE_PRODUCT(9)

    }

}
