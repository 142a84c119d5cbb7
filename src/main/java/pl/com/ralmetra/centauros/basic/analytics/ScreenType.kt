/*
 * Lists the screens that analytics can tag, each with a typeName label and a typeId. The constants
 * fulfil IScreenType through their constructor properties. Many entries repeat one string for both
 * values, while others pair a distinct typeName with an English typeId.
 */
package pl.com.ralmetra.centauros.basic.analytics

enum class ScreenType(override val typeName: String, override val typeId: String) : IScreenType {
    OTHER("other", "other"),
    BASKET("koszyk", "basket"),
    BASKET_RECOMMENDATION("wybrane-dla-ciebie-koszyk", "selected-for-you-cart"),
    BEAUTY_DIAGNOSTICS("BeautyDiagnostics", "BeautyDiagnostics"),
    CATALOG("Catalog", "Catalog"),
    CONTENT("Content", "Content"),
    COUPON("coupon", "coupon"),
    /**
     * This entry and DASHBOARD_PRODUCT_LIST hold identical values, so their strings cannot tell
     * them apart; compare the constants instead.
     */
    DASHBOARD_IMAGE_WITH_LIST("Dashboard", "Dashboard"),
    DASHBOARD_HOME("DashboardHome", "DashboardHome"),
    DASHBOARD_PRODUCT_LIST("Dashboard", "Dashboard"),
    FAVORITE("Ulubione", "Favourite"),
    LIST_PLUS("ListPlus", "ListPlus"),
    SLIDER("Slider", "Slider"),
    NEWS("News", "News"),
    ORDER_DETAILS("OrderDetails", "OrderDetails"),
    PRODUCT("Product", "Product"),
    PRODUCTS_SLIDER("ProductsSlider", "ProductsSlider"),
    PROMOTION("Promotion", "Promotion"),
    ROSSNE("Rossne", "Rossne"),
    SEARCH("wyszukiwarka", "search"),
    SHOPPING_LIST_DETAILS("ShopingListDetails", "ShopingListDetails"),
    RUNNING_OUT("RunningOut", "RunningOut"),
    RICH_CONTENT("RichContent", "RichContent"),
    SEARCH_BAR_SUGGESTIONS("wyszukiwarka-sugestie", "search-suggestions"),
    /**
     * typeName keeps the literal %% marker, because this enum substitutes nothing into it.
     */
    CATEGORIES("kategoria-%%", "categories"),
    BRAND("brand-%%", "brand"),
    PROMOTIONS("promocje", "promotions"),
    PRODUCTS("produkty", "products"),
    HISTORY("Historia", "history"),
    MORE_FROM_LINE("produkt-wiecej-z-tej-linii", "product-more-from-this-line"),
    MORE_FROM_CATEGORY("produkt-wiecej-z-kategorii", "product-more-from-category"),
    MORE_FROM_BRAND("produkt-wiecej-od-tej-marki", "product-more-from-this-brand"),
    LAST_VIEW("produkt-ostatnio-ogladane", "product-recently-viewed"),
    /**
     * Here typeId does not mirror typeName; it uses the generic slider-with-products id.
     */
    BESTSELLER_BRAND("bestsellery-marki", "slider-with-products"),
    /**
     * This entry reuses BRAND's typeId "brand", so typeId alone does not separate the two.
     */
    BRAND_ZONE_PRODUCT_LIST("brand-wszystkie-produkty-marki", "brand");

}
