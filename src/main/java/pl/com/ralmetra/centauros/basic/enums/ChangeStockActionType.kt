package pl.com.ralmetra.centauros.basic.enums

enum class ChangeStockActionType {
    ADD,
    REMOVE,
    UPDATE_ITEM_QUANTITY
}
