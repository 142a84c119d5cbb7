package pl.com.ralmetra.centauros.orderHistory.list.model

/**
 * One row of the order history list: an order (ItemList), the money saved (SavedMoney) or the
 * info row.
 */
sealed class ItemsModel {
    object Info : ItemsModel()
}
