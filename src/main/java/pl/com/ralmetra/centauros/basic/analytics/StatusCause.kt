/*
 * Lists causes of a status change, each with its analytics string.
 */
package pl.com.ralmetra.centauros.basic.analytics

enum class StatusCause(val typeName: String) {
    ADD("add"),
    REMOVE("remove"),
    CHANGE_STORE("change_store"),
    ORDER("order");
}
