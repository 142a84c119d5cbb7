/*
 * Combines an OperationState with a mutable message and a ProductAction.
 */
package pl.com.ralmetra.centauros.listplus.model

class ProductOperation(val state: OperationState, var message: String = "", val productAction: ProductAction = ProductAction.NONE) {
    /**
     * True only for SUCCESS with ADDED or REMOVED, so SUCCESS with the default NONE gives false.
     */
    fun isProductChanged() = (state == OperationState.SUCCESS && (productAction == ProductAction.ADDED || productAction == ProductAction.REMOVED))
}
