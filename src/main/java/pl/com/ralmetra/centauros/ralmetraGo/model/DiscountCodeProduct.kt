package pl.com.ralmetra.centauros.ralmetraGo.model

/**
 * An entry of RalmetraGoCartItemsRequestBody.discountCodeProducts: a product bought under a
 * discount code. The app sends the list empty, so no field of it is set here.
 */
class DiscountCodeProduct
