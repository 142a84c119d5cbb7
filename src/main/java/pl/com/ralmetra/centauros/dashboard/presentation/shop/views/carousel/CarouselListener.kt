/*
 * Callback for a tap on any carousel slide; it carries no item or position.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.shop.views.carousel

interface CarouselListener {
    fun onClickCarouselSlider()
}
