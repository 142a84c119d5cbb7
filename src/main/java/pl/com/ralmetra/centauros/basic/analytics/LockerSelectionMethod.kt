/*
 * Enumerates locker selection methods, each carrying its lowercase label in typeName.
 */
package pl.com.ralmetra.centauros.basic.analytics

import java.io.Serializable

enum class LockerSelectionMethod(val typeName: String) : Serializable {
    DEFAULT("default"),
    MAP("map"),
    LIST("list"),
    NONE("none")
}
