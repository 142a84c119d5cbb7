/*
 * Enum with exactly two constants, VIDEO and IMAGE, for telling pager entries apart.
 */
package pl.com.ralmetra.centauros.productV2.enums

enum class ProductPagerImageTypes {
    VIDEO,
    IMAGE
}
