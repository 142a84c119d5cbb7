/*
 * Sealed parent of dashboard shop entries, so `when` checks can be exhaustive.
 */
package pl.com.ralmetra.centauros.dashboard.domain.shop.model

sealed class DashboardShopItem
