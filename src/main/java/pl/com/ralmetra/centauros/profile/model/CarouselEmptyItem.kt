/*
 * A carousel item holding an image resource id, whose contents match only the same instance.
 */
package pl.com.ralmetra.centauros.profile.model

class CarouselEmptyItem(
    val img: Int
) : CarouselItem {
    override fun areContentsTheSame(valueToCompare: CarouselItem): Boolean = this == valueToCompare
}
