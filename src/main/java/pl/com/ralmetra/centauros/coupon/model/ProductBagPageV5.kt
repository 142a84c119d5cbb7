/*
 * Holds one page of products with its paging info, and ServerResponse wraps it in the V5 server
 * response type.
 */
package pl.com.ralmetra.centauros.coupon.model

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.productV2.model.ListProduct

class ProductBagPageV5(
    var paging: PagingInfo? = null,
    var productList: List<ListProduct>? = null
) {

    class ServerResponse : BaseServerResponseV5<ProductBagPageV5>()
}
