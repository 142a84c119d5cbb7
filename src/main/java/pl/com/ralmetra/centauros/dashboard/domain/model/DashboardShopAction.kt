/*
 * Four singleton shop actions; the sealed parent lets a when expression cover them all without an
 * else.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

sealed class DashboardShopAction {
    object RalmetraCard : DashboardShopAction()

    object Shop : DashboardShopAction()

    object RunningOut : DashboardShopAction()

    object Coupon : DashboardShopAction()
}
