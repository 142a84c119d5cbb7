package pl.com.ralmetra.centauros.coupon.model

/**
 * Private, so only this file can read this default.
 */
private const val DEFAULT_MAX_PRICE = 5000
