/*
 * Turns the integer cardLayoutType of a dashboard home card response into the DashboardViewType
 * that decides how the card is drawn. A few branches pass extra data, either fixed values or a
 * field of the response. Three codes also depend on BuildConfig flags. Any code not listed,
 * including gaps in the numbering, gives DashboardViewType.None.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardViewType
import pl.com.ralmetra.centauros.dashboard.domain.model.ProductsType
import pl.com.ralmetra.centauros.dashboard.domain.model.TileArrangement
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardHomeCardResponse

class DashboardViewTypeMapper @Inject constructor() {

    /**
     * Called as a function, e.g. mapper(response), and its return type is inferred from all
     * branches. Codes 2 to 10 all give Grid and differ only in the TileArrangement passed to it.
     */
    operator fun invoke(response: DashboardHomeCardResponse) = when (response.cardLayoutType) {
        1 -> DashboardViewType.Single
        2 -> DashboardViewType.Grid(TileArrangement.TWO_VERTICAL)
        3 -> DashboardViewType.Grid(TileArrangement.TWO_HORIZONTAL)
        4 -> DashboardViewType.Grid(TileArrangement.DIV_RIGHT)
        5 -> DashboardViewType.Grid(TileArrangement.DIV_BOTTOM)
        6 -> DashboardViewType.Grid(TileArrangement.DIV_LEFT)
        7 -> DashboardViewType.Grid(TileArrangement.DIV_TOP)
        8 -> DashboardViewType.Grid(TileArrangement.FOUR)
        9 -> DashboardViewType.Grid(TileArrangement.ONE_THIRD_SIDE)
        10 -> DashboardViewType.Grid(TileArrangement.ONE_THIRD_TOP)
        // Codes 11 and 12 both give Triple, with false and true as its only argument.
        11 -> DashboardViewType.Triple(false)
        12 -> DashboardViewType.Triple(true)
        // This is the only branch that reads a response field other than cardLayoutType: Hero
        // takes isForegroundLight.
        13 -> DashboardViewType.Hero(response.isForegroundLight)
        14 -> DashboardViewType.ProductList(ProductsType.LIST)
        24 -> DashboardViewType.ProductList(ProductsType.CAROUSEL)
        25 -> DashboardViewType.ProductList(ProductsType.CARDS)
        26 -> DashboardViewType.ProductList(ProductsType.SLIDER)
        27 -> DashboardViewType.CSR
        29 -> DashboardViewType.Modal
        34 -> DashboardViewType.TimerInWelcome
        36 -> DashboardViewType.WowInWelcome
        37 -> DashboardViewType.TimerInCard
        40 -> DashboardViewType.Calendar
        43 -> DashboardViewType.LimitedOffer
        45 -> DashboardViewType.Stories
        46 -> DashboardViewType.GuessThePrice
        47 -> DashboardViewType.CalendarSmile
        48 -> DashboardViewType.Coupons
        49 -> DashboardViewType.CalendarGiftSurvey
        // Codes 40, 50, 57 and 76 all map to Calendar, so the original code cannot be recovered
        // from the view type.
        50 -> DashboardViewType.Calendar
        51 -> DashboardViewType.CalendarNews
        52 -> DashboardViewType.UsefulInShop
        53 -> DashboardViewType.Overscroll
        // Codes 54 and 63 both give ThreeTabCard, with true and false respectively.
        54 -> DashboardViewType.ThreeTabCard(true)
        55 -> DashboardViewType.ShoppingMissions
        57 -> DashboardViewType.Calendar
        61 -> DashboardViewType.ProductSlider
        62 -> DashboardViewType.ProductSliderWithImage
        63 -> DashboardViewType.ThreeTabCard(false)
        64 -> DashboardViewType.Lottery
        65 -> DashboardViewType.LotteryModal
        66 -> DashboardViewType.WelcomeSmile
        67 -> DashboardViewType.CategoryList
        68 -> DashboardViewType.BrandList
        69 -> DashboardViewType.SpecialOffers
        70 -> DashboardViewType.Rituals
        71 -> DashboardViewType.ShortImageWithText
        73 -> DashboardViewType.Footer
        // For codes 74, 83 and 84 the result depends on a BuildConfig flag fixed at build time.
        // With the flag off, the card gets None, the same as an unknown code.
        74 -> if (BuildConfig.dasboardTopBanner) DashboardViewType.TopBanner else DashboardViewType.None
        76 -> DashboardViewType.Calendar
        77 -> DashboardViewType.RetialBanner
        // Every branch is a distinct constant, so their order has no effect and 82 may come before
        // 80.
        82 -> DashboardViewType.Dropalert
        80 -> DashboardViewType.Pintrest
        83 -> if (BuildConfig.storylyVideo) DashboardViewType.StoriesVideo else DashboardViewType.None
        84 -> if (BuildConfig.aggregateCards) DashboardViewType.Aggregate else DashboardViewType.None
        else -> DashboardViewType.None
    }
}
