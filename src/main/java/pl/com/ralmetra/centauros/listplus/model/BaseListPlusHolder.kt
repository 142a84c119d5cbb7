/*
 * Extends BaseHolder with a mutable hidden flag and a simple category string, and requires each
 * implementer to supply viewType itself.
 */
package pl.com.ralmetra.centauros.listplus.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder

interface BaseListPlusHolder : BaseHolder {
    var isHidden: Boolean

    override val viewType : Int

    override fun areContentsSame(newItem: Any): Boolean {
        TODO("not implemented")
    }

    val simpleCategory: String
}
