/*
 * Catalog row of BANNER type wrapping a MobileBanner; areContentsSame returns true, so same-type
 * rows never count as changed.
 */
package pl.com.ralmetra.centauros.catalogV6.model

import pl.com.ralmetra.centauros.banners.model.MobileBanner
import pl.com.ralmetra.centauros.catalogV6.adapters.CatalogAdapter

class BannerHolder(val mobileBanner: MobileBanner) : BaseHolder {
    override val viewType get() = CatalogAdapter.ViewType.BANNER.ordinal

    override fun areContentsSame(newItem: Any): Boolean {
        return true
    }
}
