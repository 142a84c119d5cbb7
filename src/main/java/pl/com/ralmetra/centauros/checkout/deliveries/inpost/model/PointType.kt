package pl.com.ralmetra.centauros.checkout.deliveries.inpost.model

/**
 * The kind of an InPost point, as the point's pointType id gives it.
 */
enum class PointType(val id: Int) {
    ParcelLocker(1),
    ParcelPoint(2)
}
