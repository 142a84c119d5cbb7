package pl.com.ralmetra.centauros.orderHistory.list.model

/**
 * With no equals of its own, two instances compare equal only when they are the same object.
 */
class ProductModel(
    val evoId: Int,
    val quantity: Int,
    val pictureUrl: String,
    val brand: String,
    val caption: String,
    val name: String,
    val unit: String
) : ProductAdapterModels()
