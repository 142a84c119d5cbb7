/*
 * A named variant type with its product variants, which may be null; Serializable.
 */
package pl.com.ralmetra.centauros.productV2.model

import java.io.Serializable

data class Variants(
    val variantType: String,
    val name: String,
    val productsVariants: List<Variant>?
): Serializable
