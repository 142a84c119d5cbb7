/*
 * Lists the possible outcomes of resolving a deep link as one closed set of subtypes. Each subtype
 * names a destination or an action and carries only the values that the handler needs, such as
 * ids, tokens, URIs or a prebuilt FilterContainer. Because the class is sealed, a `when` over
 * these subtypes can be exhaustive, and adding a subtype forces every such `when` to handle it.
 */
package pl.com.ralmetra.centauros.deepLinking

import android.net.Uri
import pl.com.ralmetra.centauros.basic.analytics.IScreenType
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.game.enums.GameProviderType

sealed class DeepLinkIntentResponse {
    /**
     * Inside this class, the name Nothing refers to this subtype rather than to Kotlin's Nothing
     * type.
     */
    class Nothing : DeepLinkIntentResponse()
    class RalmetraGo : DeepLinkIntentResponse()
    /**
     * RichContent is the only singleton here. The field-less subtypes are plain classes, so two
     * instances are never equal with ==, and matching should use is.
     */
    object RichContent : DeepLinkIntentResponse()
    class ShopNavigation : DeepLinkIntentResponse()
    class Category : DeepLinkIntentResponse()
    class RalmetraRun(val action: String?) : DeepLinkIntentResponse()

    /**
     * loginRequired travels with the card id for the handler to read.
     */
    class DashboardOpenCard(val cardId: String, val loginRequired: Boolean): DeepLinkIntentResponse()
    class DashboardAction(val action: DashboardHomeAction): DeepLinkIntentResponse()
    /**
     * aggregateCardId may be null while cardId is always present.
     */
    class DashboardScrollToCard(val cardId: String, val aggregateCardId: String?): DeepLinkIntentResponse()
    /**
     * showTitle defaults to false, while title may be null independently. The filters arrive as a
     * complete FilterContainer.
     */
    class Catalog(
        val filerContainer: FilterContainer,
        val title: String?,
        val showTitle: Boolean = false,
        val sourceScreenType: IScreenType
    ) : DeepLinkIntentResponse()

    class LandingPage(val url: String) : DeepLinkIntentResponse()

    /**
     * Carries two independent flags along with the source Uri.
     */
    class AccountActivation(
        val showEmailExistsError: Boolean,
        val showActiveAccountLabel: Boolean,
        val uri: Uri
    ) : DeepLinkIntentResponse()

    class DropAlertDetails(val dropAlertId: String?) : DeepLinkIntentResponse()

    class RalmetraGoProfile : DeepLinkIntentResponse()
    class RalmetraGoShoppingHistory : DeepLinkIntentResponse()
    class ShoppingHistory : DeepLinkIntentResponse()
    class OfflineShoppingHistory : DeepLinkIntentResponse()

    class OpenCsi(
        val id: String
    ) : DeepLinkIntentResponse()

    class OpenCsiEComm(
        val id: String
    ) : DeepLinkIntentResponse()

    /**
     * Both ids are plain Ints and must be supplied together.
     */
    class OpenProductAvailability(
        val productId: Int,
        val shopId: Int
    ) : DeepLinkIntentResponse()

    class OpenNps : DeepLinkIntentResponse()
    class OpenShop(
        val shopId: String?
    ) : DeepLinkIntentResponse()

    class AddToFavourites(
        val productId: Int
    ) : DeepLinkIntentResponse()

    class RemoveFromFavourites(
        val productId: Int
    ) : DeepLinkIntentResponse()

    class AddToBasket(
        val productId: Int
    ) : DeepLinkIntentResponse()

    class OpenWelcomeSmile : DeepLinkIntentResponse()
    class OpenBeautyAtlas : DeepLinkIntentResponse()
    class OpenBingo : DeepLinkIntentResponse()
    class FreeDelivery : DeepLinkIntentResponse()
    class OpenCsiGo(
        val id: String
    ) : DeepLinkIntentResponse()

    class SingleCoupon(
        val couponId: Int
    ) : DeepLinkIntentResponse()

    class Coupons : DeepLinkIntentResponse()

    class GiftCard(
        val name: String
    ) : DeepLinkIntentResponse()

    /**
     * storyPageId may be null while storyGroupId is required.
     */
    class OpenStoryly(
        val storyGroupId: String,
        val storyPageId: String?
    ) : DeepLinkIntentResponse()

    /**
     * Unlike Product, this id is a String.
     */
    class AmoyaCategory(
        val categoryId: String
    ) : DeepLinkIntentResponse()

    class Product(
        val productId: Int
    ) : DeepLinkIntentResponse()

    class Favorite(
        val openPromotion: Boolean
    ) : DeepLinkIntentResponse()

    class Basket(val abandonedBasket: Boolean) : DeepLinkIntentResponse()

    class Link(
        val uri: Uri
    ) : DeepLinkIntentResponse()

    class ClickUrl(
        val uri: Uri
    ) : DeepLinkIntentResponse()

    class Inspiration(
        val id: Int
    ) : DeepLinkIntentResponse()

    /**
     * All three values are required, and orderConfirm is an Int rather than a flag.
     */
    class OrderDetails(
        val orderId: Int,
        val token: String,
        val orderConfirm: Int
    ) : DeepLinkIntentResponse()

    class Ingredients(
        val ingredientName: String
    ) : DeepLinkIntentResponse()

    class BehavioralMission(val missionId: String) : DeepLinkIntentResponse()
    class ShoppingMission(val missionId: String) : DeepLinkIntentResponse()

    class RenovationCoupon(val url: String) : DeepLinkIntentResponse()
    class ResetPassword(val token: String) : DeepLinkIntentResponse()
    /**
     * The uri is required, and infoMessage may be null.
     */
    class Profile(val uri: Uri, val infoMessage: String?) : DeepLinkIntentResponse()
    class AdventCalendar : DeepLinkIntentResponse()
    class OpenBlatter(val blatterUrl: String?) : DeepLinkIntentResponse()
    class Amoya : DeepLinkIntentResponse()
    class AmoyaBreathing : DeepLinkIntentResponse()
    class AmoyaMood : DeepLinkIntentResponse()
    class Dashboard : DeepLinkIntentResponse()
    /**
     * Carries a GameProviderType under the name uniqueOne.
     */
    class Lottery(val uniqueOne: GameProviderType) : DeepLinkIntentResponse()
    class RossneProfile : DeepLinkIntentResponse()
}
