package pl.com.ralmetra.centauros.dashboard.domain.shop

/**
 * Singleton object: carries no data, and all instances compare equal.
 */
internal object ShopNotSelected : ShopSelectionStatus()
