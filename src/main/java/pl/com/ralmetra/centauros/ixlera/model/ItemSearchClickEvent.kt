/*
 * Builds the "item.search.click" custom tracker event for a tapped search result. Each setter
 * writes one or two keys into the shared paramsBuilder and returns the same instance, so calls can
 * be chained. build turns everything accumulated so far into a CustomEvent, so setters must run
 * before it. createBasedOnProduct fills every field from a product, its list index and the current
 * search info.
 */
package pl.com.ralmetra.centauros.ixlera.model

import com.ixlera.sdk.event.TrackerParams
import com.ixlera.sdk.event.model.CustomEvent

import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.searchV6.viewModels.AdditionalSearchInfo

class ItemSearchClickEvent (val type: String = "custom", val name: String = "item.search.click"): IxleraEventBuilder {
    enum class ProductType(val typeName: String) {
        PRODUCT("produkt"),
        INSPIRATION("inspiracja")
    }

    /**
     * Owned by this event for its whole lifetime; every setter writes into this one builder.
     */
    override val paramsBuilder = TrackerParams.Builder()

    private enum class Params (val keyName: String) {
        PRODUCT_ID("product_id"),
        POSITION("position"),
        QUERY("query"),
        PRODUCT_NAME("product_name"),
        PAGE_NUMBER("page_number"),
        PRODUCT_TYPE("product_type"),
        AVAILIBILITY_ONLINE("availibility_online"),
        AVAILIBILITY_STORE("availibility_store")
    }

    companion object {
        /**
         * productIndex is zero-based. The page is productIndex / 30 + 1 and the position is
         * productIndex + 1: index 0 gives page 1 and position 1, index 29 gives page 1 and
         * position 30, and index 30 gives page 2 and position 31. A null additionalSearchInfo
         * passes null for both the correlation id and the query.
         */
        fun createBasedOnProduct(
            product: SliderProduct,
            additionalSearchInfo: AdditionalSearchInfo?,
            productIndex: Int,
            productType: String?,
            analyticsScreenName: String
        ) = ItemSearchClickEvent()
            .setCorrelationId(additionalSearchInfo?.correlationId)
            .setPageNumber(productIndex / 30 + 1)
            .setProductId(product.id.toString())
            .setProductType(productType)
            .setProductName(product.fullName())
            .setPosition(productIndex + 1)
            .setQuery(additionalSearchInfo?.phraseToSearch)
            .setAvailibilityOnline(product.isAvailableOnline())
            .setAvailibilityStore(product.isAvailableInShop())
            .setScreenName(analyticsScreenName)


    }

    /**
     * The same id is recorded under two keys, correlation_id and correlation_unique_id.
     */
    fun setCorrelationId(correlationId: String?) = apply {
        paramsBuilder.addIfNotNull("correlation_id", correlationId)
        paramsBuilder.addIfNotNull("correlation_unique_id", correlationId)
    }

    fun setProductId(productId: String?) = apply {
        paramsBuilder.addIfNotNull(Params.PRODUCT_ID.keyName, productId)
    }

    fun setQuery(query: String?) = apply {
        paramsBuilder.addIfNotNull(Params.QUERY.keyName, query)
    }

    fun setPosition(position: Int?) = apply {
        paramsBuilder.addIfNotNull(Params.POSITION.keyName, position)
    }

    fun setProductName(productName: String?) = apply {
        paramsBuilder.addIfNotNull(Params.PRODUCT_NAME.keyName, productName)
    }

    fun setPageNumber(pageNumber: Int?) = apply {
        paramsBuilder.addIfNotNull(Params.PAGE_NUMBER.keyName, pageNumber)
    }

    fun setProductType(productType: String?) = apply {
        paramsBuilder.addIfNotNull(Params.PRODUCT_TYPE.keyName, productType)
    }

    /**
     * The argument is a non-null Boolean, so a value is passed on every call, including false.
     */
    fun setAvailibilityOnline(isAvailibilityOnline: Boolean) = apply {
        paramsBuilder.addIfNotNull(Params.AVAILIBILITY_ONLINE.keyName, isAvailibilityOnline)
    }

    fun setAvailibilityStore(isAvailibilityStore: Boolean) = apply {
        paramsBuilder.addIfNotNull(Params.AVAILIBILITY_STORE.keyName, isAvailibilityStore)
    }

    /**
     * name supplies both of the first two CustomEvent arguments; the params are snapshotted from
     * the builder at this point.
     */
    override fun build(): CustomEvent {
        return CustomEvent(name, name, paramsBuilder.build())
    }
}
