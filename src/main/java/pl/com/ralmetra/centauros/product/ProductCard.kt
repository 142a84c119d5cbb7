package pl.com.ralmetra.centauros.product

/**
 * Null parts are skipped. A brand with a null name keeps a trailing space, and both null give "".
 */
fun createProductBrandName(brand: String?, name: String?): String {
    return buildString {
        if (brand != null) {
            append(brand)
            append(" ")
        }

        if (name != null) {
            append(name)
        }
    }
}
