/*
 * Each supported banner size, by aspect ratio or pixel dimensions, maps to a numeric sizeId,
 * running 1 through 6 in declaration order.
 */
package pl.com.ralmetra.centauros.banners.enums

enum class BannerSize(val sizeId: Int) {
    SIZE_3_1(1),
    SIZE_16_9(2),
    SIZE_750_416(3),
    SIZE_750_583(4),
    SIZE_688_287(5),
    SIZE_272_96(6),
}
