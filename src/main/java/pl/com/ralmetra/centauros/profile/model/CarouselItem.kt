/*
 * Declares one comparison method that every carousel item type must implement.
 */
package pl.com.ralmetra.centauros.profile.model

interface CarouselItem {
    fun areContentsTheSame(
        valueToCompare: CarouselItem
    ) : Boolean
}
