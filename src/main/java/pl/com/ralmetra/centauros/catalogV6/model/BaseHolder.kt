package pl.com.ralmetra.centauros.catalogV6.model

/**
 * A catalog list row. getViewType returns a CatalogAdapter.ViewType ordinal.
 */
interface BaseHolder {
    fun getViewType(): Int

    fun areContentsSame(newItem: Any): Boolean
}
