/*
 * Declares a data-free singleton subtype of DashboardShopItem.
 */
package pl.com.ralmetra.centauros.dashboard.domain.shop.model

/**
 * Being an object, every reference shares one instance.
 */
object None : DashboardShopItem()
