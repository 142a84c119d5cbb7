/*
 * Pairs one zip code with a read-only list of city names.
 */
package pl.com.ralmetra.centauros.checkout.model

data class ZipCodeResponse(
    val zipCode: String,
    val cities: List<String>
)
