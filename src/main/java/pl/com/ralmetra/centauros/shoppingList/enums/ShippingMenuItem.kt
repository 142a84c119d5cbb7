package pl.com.ralmetra.centauros.shoppingList.enums

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.R as AppR

/**
 * Most text ids come from the app's resources through AppR. Only DUMMY_ELEMENT takes its id from
 * the plain R import.
 */
enum class ShippingMenuItem(val textStringId: Int) {
    DUMMY_ELEMENT(textStringId = R.string.app_name),
    MENU_SHOPPING_LIST_ADD_TO_BASKET(textStringId = AppR.string.menu_shopping_list_add_to_basket),
    MENU_CHANGE_LIST__CHANGE_NAME(textStringId = AppR.string.menu_shopping_list_change_name),
    MENU_SHOPPING_LIST_SHARE(textStringId = AppR.string.menu_shopping_list_share),
    MENU_SHOPPING_LIST_ADD_DELETE(textStringId = AppR.string.menu_shopping_list_delete),
}
