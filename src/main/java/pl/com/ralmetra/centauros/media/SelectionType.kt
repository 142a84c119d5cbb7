package pl.com.ralmetra.centauros.media

/**
 * Where the user chose to take a picture from.
 */
enum class SelectionType {
    PICTURE_FROM_CAMERA,
    PICTURE_FROM_GALLERY
}
