/*
 * Receives taps on pager items: image position or video watch URL.
 */
package pl.com.ralmetra.centauros.productV2.interfaces

interface ProductImagesSliderListener {
    fun onClickImage(position: Int)
    fun onClickVideo(videoUrl: String)
}
