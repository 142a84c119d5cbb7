package pl.com.ralmetra.centauros.productV2.enums

/**
 * Kinds of product carousels that can appear on the product screen.
 */
enum class ProductSliderTypes {
    ALSO_IN_PROMOTION,
    SPECIAL_PRODUCTS,
    PREMIERES,
    ALSO_BOUGHT,
    SIMILAR_PRODUCTS,
    LINE_PRODUCTS,
    OTHER_BRANDS,
    SAME_BRAND
}
