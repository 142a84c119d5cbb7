/*
 * Declares the actions a host offers to screens: opening content, main menu and YouTube screens,
 * showing or hiding a progress dialog, adding a product to favourites with its analytics context,
 * and swapping fragments. Implementers must also expose mutable analytics and e-commerce helpers.
 */
package pl.com.ralmetra.centauros.basic.intefaces

import androidx.fragment.app.Fragment
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.helpers.ECommerceHelper
import pl.com.ralmetra.centauros.content.model.Content
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.searchV6.viewModels.AdditionalSearchInfo

interface BaseActionListener {
    fun startContentActivity(content: Content?)
    fun startMainMenuActivity()
    fun startYouTubeActivity(url: String?)
    fun showProgressDialog()
    fun showProgressDialog(msg: String?)
    fun hideProgressDialog()
    /**
     * The trailing defaults apply to calls made through this interface. An overriding
     * implementation cannot declare its own defaults, so changing them here changes every such
     * caller.
     */
    fun onClickAddToFavorite(product: SliderProduct?, cartItems: List<SliderProduct>?, screenType: ScreenType, screenInfo: DashboardCardInfo?, additionalSearchInfo: AdditionalSearchInfo?, index: Int, showToast: Boolean = true, itemListName: String = "", itemListId: String = "")
    var analyticsHelper: AnalyticsHelper
    var eCommerceHelper: ECommerceHelper
    fun changeFragment(fragment: Fragment, addToBackStack: Boolean, analyticsName: String?)
    fun changeFragment(fragment: Fragment, tag: String?, addToBackStack: Boolean, analyticsName: String?)
    fun changeFragment(fragment: Fragment, tag: String?, addToBackStack: Boolean, analyticsName: String?, enterExitAnimation: Boolean)
}
