/*
 * Lists store selection methods with their analytics strings and maps a string back to its
 * constant.
 */
package pl.com.ralmetra.centauros.basic.analytics

import java.io.Serializable

@Suppress("unused")
enum class StoreSelectionMethod(val typeName: String) : Serializable {
    DEFAULT("default"),
    MAP("map"),
    LIST("list"),
    NEARBY_STORES("nearby_stores"),
    NEARBY_STORES_MAP("nearby_stores_map"),
    NONE("none");

    companion object {
        /**
         * Scans values() in order; an unknown or case-mismatched string falls back to DEFAULT
         * instead of throwing.
         */
        fun fromTypeName(typeName: String): StoreSelectionMethod {

            for (method in values()) {
                if (method.typeName == typeName) {
                    return method
                }
            }
            return DEFAULT
        }
    }
}
