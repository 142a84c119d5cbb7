/*
 * Enumerates the kinds of dashboard section as a closed set of Serializable subtypes, so a chosen
 * kind can travel through Java serialization. Kinds without settings are singleton objects. Kinds
 * that need one setting are data classes carrying that value: a Boolean, a TileArrangement or a
 * ProductsType.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import java.io.Serializable

/**
 * Sealed, so the compiler checks a when expression over this type for exhaustiveness, and each
 * added subtype needs a branch in such expressions.
 */
sealed class DashboardViewType : Serializable {
    /**
     * Data classes compare by their argument, so Hero(true) and Hero(false) are unequal.
     */
    data class Hero(val isForegroundLight: Boolean) : DashboardViewType()
    data class Grid(val arrangement: TileArrangement) : DashboardViewType()
    object Coupons : DashboardViewType()
    object CategoryList : DashboardViewType()
    object BrandList : DashboardViewType()
    object Aggregate : DashboardViewType()
    object Modal : DashboardViewType()
    object ProductSlider : DashboardViewType()
    object TimerInCard: DashboardViewType()
    object TimerInWelcome: DashboardViewType()
    object WelcomeSmile: DashboardViewType()
    object Calendar: DashboardViewType()
    object CalendarSmile: DashboardViewType()
    object CalendarNews: DashboardViewType()
    object CalendarGiftSurvey: DashboardViewType()
    object GuessThePrice: DashboardViewType()
    object Dropalert : DashboardViewType()
    /**
     * Inside this class the name Triple refers to this subtype and shadows kotlin.Triple.
     */
    data class Triple(val isBigOnTop: Boolean) : DashboardViewType()
    object ProductSliderWithImage : DashboardViewType()
    object TopBanner : DashboardViewType()
    object Rituals : DashboardViewType()
    object Pintrest : DashboardViewType()
    object Footer : DashboardViewType()
    data class ProductList(val productsType: ProductsType) : DashboardViewType()
    object WowInWelcome : DashboardViewType()
    object LimitedOffer : DashboardViewType()
    object RunningOut : DashboardViewType()
    object None : DashboardViewType()
    object LotteryModal : DashboardViewType()
    object Lottery: DashboardViewType()
    object Stories: DashboardViewType()
    object StoriesVideo: DashboardViewType()

    object ShortImageWithText: DashboardViewType()

    object Overscroll: DashboardViewType()

    data class ThreeTabCard(val showApla: Boolean): DashboardViewType()

    object UsefulInShop: DashboardViewType()
    object RetialBanner: DashboardViewType()
    object ShoppingMissions: DashboardViewType()
    object CSR: DashboardViewType()
    object SpecialOffers: DashboardViewType()
    object Single : DashboardViewType()
    object InfoText : DashboardViewType()
}
