/*
 * The two outcomes that a Success state can report.
 */
package pl.com.ralmetra.centauros.productsAddingAction

enum class SuccessResult {
    ADDED, REMOVED
}
