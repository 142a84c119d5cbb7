/*
 * Bundles a provider, a product, an optional SliderProduct and screen details into one
 * SelectAction. Because every property is a var, the data-class equality and hashCode change
 * whenever one is reassigned.
 */
package pl.com.ralmetra.centauros.productsAddingAction

import pl.com.ralmetra.centauros.basic.analytics.IScreenType
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

data class SelectedActionAddOrRemoveProduct(
        var webApiViewProvider: WebApiViewProvider,
        var product: AddingProduct,
        var listPlusProduct: SliderProduct?,
        var screenType: IScreenType,
        var screenName: String
) : SelectAction()
