/*
 * Saves the products list mode as its enum name in SharedPreferences and reads it back; clear()
 * wipes every key in that preferences file, not just the mode.
 */
package pl.com.ralmetra.centauros.productsAddingAction

import android.content.SharedPreferences

private const val KEY_PRODUCTS_LIST_MODE = "products-list-mode"

class SharedPrefsProductsListStore(private val sharedPrefs: SharedPreferences) {

    fun saveMode(mode: ProductsListMode) {
        sharedPrefs.edit().putString(KEY_PRODUCTS_LIST_MODE, mode.name).apply()
    }

    /**
     * A missing key, or a name that getByName can't map, yields NOT_SELECTED.
     */
    fun getMode(): ProductsListMode =
            ProductsListMode.getByName(sharedPrefs.getString(KEY_PRODUCTS_LIST_MODE, ProductsListMode.NOT_SELECTED.name)) ?: ProductsListMode.NOT_SELECTED

    fun clear() = sharedPrefs.edit().clear().apply()
}
