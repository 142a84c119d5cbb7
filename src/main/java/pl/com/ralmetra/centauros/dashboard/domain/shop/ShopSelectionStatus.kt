/*
 * Sealed, so when expressions over its shop states can be exhaustive.
 */
package pl.com.ralmetra.centauros.dashboard.domain.shop

sealed class ShopSelectionStatus
