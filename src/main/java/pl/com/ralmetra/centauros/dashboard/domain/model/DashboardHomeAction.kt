/*
 * A closed set of actions that a dashboard home card can trigger, built as a sealed class with one
 * subtype per action. Each subtype carries the card id and a vibrate-on-click flag up to the base
 * class, and some subtypes add the data their action needs. Code that handles these actions can
 * use an exhaustive `when` over the subtypes, so adding a subtype forces every such `when` used as
 * an expression to handle it. The whole hierarchy implements Java `Serializable`, so every
 * property value has to be serializable at runtime, or writing the action throws
 * `NotSerializableException`.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import java.io.Serializable
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.IScreenType
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.UsefulInShopDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardNavigator

/**
 * Both properties are `open` so each data subclass can redeclare them as its own constructor
 * parameters. That places them in the subclass's generated `equals`, `hashCode`, `toString` and
 * `copy`, while the same values are still passed to this constructor.
 */
sealed class DashboardHomeAction(
    open val dashboardCardId: String,
    open val vibrateOnClick: Boolean
) : Serializable {

    /**
     * Most subtypes follow this two-field shape, so two instances of the same subtype are equal
     * exactly when both the card id and the vibrate flag match.
     */
    data class Voucher(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    data class Game(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    /**
     * `cardOpenMethod` uses a nested type from the analytics events, so this action carries how
     * the card was opened along with the card number.
     */
    data class LoyaltyCard(
        val cardNumber: String,
        override val dashboardCardId: String,
        override val vibrateOnClick: Boolean,
        val cardOpenMethod: AnalyticsEvents.ViewCardRalmetraDashboard.CardOpenMethod
    ) : DashboardHomeAction(dashboardCardId, vibrateOnClick)

    data class Coupons(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    data class CouponsNew(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    data class Basket(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    data class Notification(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    data class OrderHistory(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    data class RossneProfile(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    data class RossneRegistration(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    data class EKP(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    data class ClubRegistration(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    data class Profile(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    data class Slider(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    /**
     * `authToken` is nullable and sits between the two shared fields, so positional construction
     * must pass it second.
     */
    data class RalmetraYoung(override val dashboardCardId: String, val authToken: String?, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    data class RGo(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    /**
     * `title` and `message` are nullable, and `type` chooses a
     * `DashboardNavigator.LoginActivityType`.
     */
    data class LoginRequired(
        val title: String?,
        val message: String?,
        val type: DashboardNavigator.LoginActivityType,
        override val dashboardCardId: String,
        override val vibrateOnClick: Boolean
    ) : DashboardHomeAction(dashboardCardId, vibrateOnClick)

    data class LoginAndClubRequired(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)

    data class Csr(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    data class RalmetraRun(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    data class Lottery(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    data class PlusList(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    data class ProductList(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    data class BeautyAcademy(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    /**
     * This is the only subtype with a default for `dashboardCardId`, so `OpenFoam()` gives an
     * empty id. It always passes `false` to the base and does not redeclare `vibrateOnClick`, so
     * its vibrate flag can't be set.
     */
    data class OpenFoam(override val dashboardCardId: String = "") : DashboardHomeAction(dashboardCardId, false)
    /**
     * `openPromotion` is part of the data-class equality, so two `Favorite` actions for the same
     * card but with different `openPromotion` values are not equal.
     */
    data class Favorite(override val dashboardCardId: String, val openPromotion: Boolean, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    data class ShopNavigation(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    /**
     * `storyPageId` may be null, while `storyId` is always required.
     */
    data class OpenStories(
        override val dashboardCardId: String,
        val storyId: String,
        val storyPageId: String?,
        override val vibrateOnClick: Boolean,
    ) : DashboardHomeAction(dashboardCardId, vibrateOnClick)

    data class FavoriteSwipe(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)

    /**
     * This subtype holds both `cardId` and the inherited `dashboardCardId`, which are separate
     * constructor values with no link enforced here; `Article` below follows the same pattern.
     */
    data class YouTube(
        val youTubeUrl: String,
        val cardId: String,
        override val dashboardCardId: String,
        override val vibrateOnClick: Boolean,
    ) : DashboardHomeAction(dashboardCardId, vibrateOnClick)

    data class Blatter(val blatterUrl: String, override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)

    data class Wifi(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)

    data class RunningOutSlider(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    data class RunningOutList(override val dashboardCardId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction(dashboardCardId, vibrateOnClick)
    data class LandingPage(
        val landingPageUrl: String,
        override val dashboardCardId: String,
        override val vibrateOnClick: Boolean
    ) : DashboardHomeAction(dashboardCardId, vibrateOnClick)

    /**
     * Both `url` and `sourceScreenType` are nullable, and `sourceScreenType` defaults to null when
     * it is omitted.
     */
    data class DeepLink(
        override val dashboardCardId: String,
        val url: String?,
        override val vibrateOnClick: Boolean,
        val sourceScreenType: IScreenType? = null
    ) : DashboardHomeAction(dashboardCardId, vibrateOnClick)

    /**
     * This subtype passes an empty string to the base and does not redeclare `dashboardCardId`, so
     * that property always reads as empty here. The only identifier it carries is `id`.
     */
    data class Scanner(val id: String, override val vibrateOnClick: Boolean) : DashboardHomeAction("", vibrateOnClick)

    /**
     * The defaults come after the required parameters, so `ShoppingMission("m1", false, true)`
     * gives `isBehavioral = false`, an empty `dashboardCardId` and an empty `promotionName`.
     * Callers that skip defaulted parameters in between have to use named arguments.
     */
    data class ShoppingMission(
        val missionId: String,
        val awaitingConsent: Boolean,
        override val vibrateOnClick: Boolean,
        val isBehavioral: Boolean = false,
        override val dashboardCardId: String = "",
        val promotionName: String = ""
    ) : DashboardHomeAction(dashboardCardId, vibrateOnClick)

    /**
     * Like `Scanner`, this subtype fixes the base card id to empty, so only `missionId` and
     * `couponId` identify the action.
     */
    data class ShoppingMissionCoupon(val missionId: String, val couponId: String, override val vibrateOnClick: Boolean) : DashboardHomeAction("", vibrateOnClick)

    data class Article(
        val articleId: String,
        val cardId: String,
        override val dashboardCardId: String,
        override val vibrateOnClick: Boolean,
    ) : DashboardHomeAction(dashboardCardId, vibrateOnClick)

    /**
     * `couponId` is an `Int`, while most other ids in this hierarchy are strings.
     */
    data class SingleCoupon(
        val couponId: Int,
        override val dashboardCardId: String,
        override val vibrateOnClick: Boolean,
    ) : DashboardHomeAction(dashboardCardId, vibrateOnClick)

    data class HolidaySwipe(
        override val dashboardCardId: String,
        val nextCardId: String,
        override val vibrateOnClick: Boolean,
    ) : DashboardHomeAction(dashboardCardId, vibrateOnClick)

    /**
     * `productId` is an `Int`, and `dashboardCardTitle` is optional.
     */
    data class SingleProduct(
        val productId: Int,
        override val dashboardCardId: String,
        val dashboardCardTitle: String?,
        override val vibrateOnClick: Boolean,
    ) : DashboardHomeAction(dashboardCardId, vibrateOnClick)

    /**
     * `None` is a single object with both properties fixed, an empty card id and no vibration. It
     * has no `readResolve`, so a copy made by Java deserialization is a separate instance: an `is
     * None` check matches that copy, but an identity comparison does not.
     */
    object None : DashboardHomeAction("", false)


    /**
     * `aplaModule` is nullable and its type `AplaModel` is also serialized when present, so that
     * type has to be serializable as well.
     */
    data class Catalog(
        val productsUrl: String,
        val title: String,
        override val dashboardCardId: String,
        val aplaModule: AplaModel?,
        override val vibrateOnClick: Boolean,
    ) : DashboardHomeAction(dashboardCardId, vibrateOnClick)

    /**
     * This subtype has the same fields as `Catalog`, but a data class's `equals` also compares the
     * class. A `Catalog` and a `Catalog2` with identical values are therefore never equal, and a
     * `when` treats them as different branches.
     */
    data class Catalog2(
        val productsUrl: String,
        val title: String,
        override val dashboardCardId: String,
        val aplaModule: AplaModel?,
        override val vibrateOnClick: Boolean,
    ) : DashboardHomeAction(dashboardCardId, vibrateOnClick)

    data class IxleraDocument(
        val promotionName: String,
        override val dashboardCardId: String,
        override val vibrateOnClick: Boolean,
    ) : DashboardHomeAction(dashboardCardId, vibrateOnClick)

    data class ImageWithList(
        override val dashboardCardId: String,
        override val vibrateOnClick: Boolean,
    ) : DashboardHomeAction(dashboardCardId, vibrateOnClick)

    /**
     * This subtype fixes the card id to empty and vibration to `false`. It carries a whole
     * `DashboardElement`, so serializing it also serializes that element.
     */
    data class OpenDropAlert(
        val dashboardElement: DashboardElement,
        val dropId: String,
    ) : DashboardHomeAction("", false)

    /**
     * This subtype fixes the card id to empty but lets the caller choose the vibrate flag, and it
     * carries the whole `UsefulInShopDashboardElement`, so serializing it also serializes that
     * element.
     */
    data class UsefulInShopExpanded(val usefulInShopDashboardElement: UsefulInShopDashboardElement,override val vibrateOnClick: Boolean) : DashboardHomeAction("", vibrateOnClick)
}
