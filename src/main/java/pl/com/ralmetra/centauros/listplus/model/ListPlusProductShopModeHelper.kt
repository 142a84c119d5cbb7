/*
 * Wraps a list product for shop mode with checked and discount-exclusion flags, and copies its
 * simple category once at construction.
 */
package pl.com.ralmetra.centauros.listplus.model

class ListPlusProductShopModeHelper(
    productList: ListPlusProduct
) {
    var isChecked: Boolean = false
    var isExcludedFromDiscount: Boolean = false
    var product: ListPlusProduct = productList
    var category: String = productList.simpleCategory
}
