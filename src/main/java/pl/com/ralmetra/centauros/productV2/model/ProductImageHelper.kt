/*
 * Holds a media item as either a video URL or a picture, tagged with its type.
 */
package pl.com.ralmetra.centauros.productV2.model

import pl.com.ralmetra.centauros.premiereProgram.enums.MediaType

class ProductImageHelper (var videoUrl: String? = null, var picture : Picture? = null, var type : MediaType){
}
