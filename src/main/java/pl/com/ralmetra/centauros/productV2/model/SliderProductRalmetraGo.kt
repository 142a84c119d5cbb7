package pl.com.ralmetra.centauros.productV2.model

import pl.com.ralmetra.centauros.basket.model.LastLowestPrice
import pl.com.ralmetra.centauros.basket.model.PriceType
import pl.com.ralmetra.centauros.productV2.enums.LastLowestPriceType
import pl.com.ralmetra.centauros.ralmetraGo.model.DisplayPrice
import pl.com.ralmetra.centauros.ralmetraGo.model.PictureMediumOnly
import pl.com.ralmetra.centauros.ralmetraGo.model.Price
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoCartItem

/**
 * The reverse of RalmetraGoCartItem.toSliderProduct(): one unit of this product as a Ralmetra GO
 * cart item. Fields a slider product lacks become empty strings, zero stock and no discount.
 */
fun SliderProduct.toRalmetraGoCartItem(): RalmetraGoCartItem = RalmetraGoCartItem(
    id, 1, name, caption, unit ?: "", brand, "",
    pictures?.map { PictureMediumOnly(it.id, it.medium) }, 0, category ?: "",
    Price(price, oldPrice, lastLowestPrice?.let { LastLowestPrice(it, it, lastLowestPriceType ?: LastLowestPriceType.BASIC) },
        DisplayPrice(price, oldPrice, PriceType.DEFAULT, pricePerUnit)),
    null
)
