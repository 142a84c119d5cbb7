package pl.com.ralmetra.centauros.productV2.enums

/**
 * Row kinds of the product screen's list; ProductRecyclerViewDiffUtils uses these as row identity.
 */
enum class ProductRecyclerViewTypes {
    HEADER,
    SLIDER,
    OPINION,
    FEEL_ATMOSPHERE_DESCRIPTION,
    ADDITION_DESCRIPTION,
    ADDITION_COMPONENTS,
    ADDITION_NUTRITION,
    INSPIRATION,
    RICH_CONTENT,
    SEPARATOR,
    AVAILABILITY,
    DELIVERY,
    PRODUCT_TAGS,
    SEASONAL_PROMOTION,
    CMP_PROMOTION,
    ADDITIONAL_INFORMATION
}
