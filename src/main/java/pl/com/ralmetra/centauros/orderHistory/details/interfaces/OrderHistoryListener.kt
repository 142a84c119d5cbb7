/*
 * Callbacks order-detail rows send to their host: product tap, store map, copy text, expand
 * product list, invoice download.
 */
package pl.com.ralmetra.centauros.orderHistory.details.interfaces

import pl.com.ralmetra.centauros.orderHistory.details.model.StoreLocation

interface OrderHistoryListener {
    fun onClickProduct(id: Int)

    fun onClickOpenMap(location: StoreLocation)

    fun onClickCopy(text:String)

    fun onClickExpandedProductList()

    fun onClickDownloadInvoice(orderId: Int, orderDate: String)
}
