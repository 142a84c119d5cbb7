/*
 * Savings row with a title, numeric value and description, sharing the ItemsModel supertype with
 * ItemList.
 */
package pl.com.ralmetra.centauros.orderHistory.list.model

data class SavedMoney(
    val title: String,
    val value: Double,
    val description: String
): ItemsModel()
