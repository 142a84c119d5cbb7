/*
 * Numeric ids for basket row kinds, numbered 1 to 6.
 */
package pl.com.ralmetra.centauros.basket.model

enum class BasketAdapterModelType(val id : Int) {
    PRODUCT(1),
    PRICE_CONTAINER(2),
    RECOMMENDER_PRODUCTS(3),
    EMPTY(4),
    BANNER_INFO(5),
    FREE_DELIVERY(6)
}
