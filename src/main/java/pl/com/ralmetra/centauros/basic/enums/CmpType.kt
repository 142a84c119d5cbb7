package pl.com.ralmetra.centauros.basic.enums

/**
 * Price campaign type of a product (SliderProduct.cmpType). Gson maps it by constant name.
 */
enum class CmpType {
    REGULAR,
    N_CRM,
    ROSSNE,
    SPECIAL
}
