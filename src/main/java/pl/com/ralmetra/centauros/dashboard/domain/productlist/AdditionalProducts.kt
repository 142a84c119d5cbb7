/*
 * Pairs an optional section title with its list of dashboard products.
 */
package pl.com.ralmetra.centauros.dashboard.domain.productlist

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct

data class AdditionalProducts(val title: String?, val products: List<DashboardProduct>)
