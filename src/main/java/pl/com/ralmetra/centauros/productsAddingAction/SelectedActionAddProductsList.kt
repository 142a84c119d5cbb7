/*
 * Holds, as one SelectAction value, exactly the four arguments that addProductList takes. As a
 * data class, its equality compares all four.
 */
package pl.com.ralmetra.centauros.productsAddingAction

import pl.com.ralmetra.centauros.basic.analytics.IScreenType
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider

data class SelectedActionAddProductsList(
        var webApiViewProvider: WebApiViewProvider,
        var products: List<Int>,
        var screenType: IScreenType,
        var screenName: String
) : SelectAction()
