/*
 * Pairs a WebApiViewProvider with a screen type as a SelectAction, and data-class equality
 * compares both mutable properties.
 */
package pl.com.ralmetra.centauros.productsAddingAction

import pl.com.ralmetra.centauros.basic.analytics.IScreenType
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider

data class SelectedActionShowList(
        var webApiViewProvider: WebApiViewProvider,
        var screenType: IScreenType
) : SelectAction()
