/*
 * Persists the menu module order in SharedPreferences as Gson JSON. Reads always parse the stored
 * preference and fall back to a default order, while assigning modulesOrder keeps the list and
 * saves it at once.
 */
package pl.com.ralmetra.centauros.basic.helpers

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pl.com.ralmetra.centauros.basic.intefaces.Helper
import pl.com.ralmetra.centauros.menu.enums.MenuModules
import pl.com.ralmetra.centauros.menu.model.ModuleOrder

class MenuHelper(
    sharedPreferences: SharedPreferences
) : Helper {

    private var _modulesOrder: ArrayList<ModuleOrder>? = null

    /**
     * JSON of the fallback order, positions 0 to 5, which is returned whenever no order has been
     * stored yet.
     */
    private val defaultOrder = Gson().toJson(
        listOf(
            ModuleOrder(MenuModules.BANNER, 0),
            ModuleOrder(MenuModules.UNIQUE_PRODUCT, 1),
            ModuleOrder(MenuModules.CLUB_PRICE, 2),
            ModuleOrder(MenuModules.PREMIERES, 3),
            ModuleOrder(MenuModules.CAPSULES, 4),
            ModuleOrder(MenuModules.PROMO, 5),
        )
    )

    private var sharedPreferences: SharedPreferences? = sharedPreferences

    /**
     * Parsed anew on every read, so callers get a fresh list and never the stored _modulesOrder;
     * with no preferences object the result is null.
     */
    var modulesOrder: ArrayList<ModuleOrder>?
        get() = Gson().fromJson(
            sharedPreferences?.getString(MODULES_ORDER, defaultOrder),
            object : TypeToken<ArrayList<ModuleOrder>>() {}.type
        )
        set(value) {
            _modulesOrder = value
            save()
        }

    override fun save() {
        sharedPreferences?.edit()?.putString(MODULES_ORDER, Gson().toJson(_modulesOrder))?.apply()
    }

    companion object {
        private const val MODULES_ORDER: String = "modulesOrder"
    }
}
