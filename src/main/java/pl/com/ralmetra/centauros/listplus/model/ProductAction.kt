/*
 * NONE is ProductOperation's default, and only ADDED or REMOVED count as a change.
 */
package pl.com.ralmetra.centauros.listplus.model

enum class ProductAction {
    ADDED, REMOVED, NONE
}
