/*
 * Pairs a menu module with its load position. Nested concrete subclasses give a plain list type
 * and a server response wrapping that list.
 */
package pl.com.ralmetra.centauros.menu.model

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.menu.enums.MenuModules

data class ModuleOrder(
    var moduleId: MenuModules?,
    var loadOrder: Int
) {
    companion object {
        class List : ArrayList<ModuleOrder>()

        class ListServerResponse : BaseServerResponse<List>()
    }
}
