/*
 * Callback contract that receives a nullable filter index.
 */
package pl.com.ralmetra.centauros.orderHistory.list.interfaces

interface FilterListener {
    fun onClickFilter(index: Int?)
}
