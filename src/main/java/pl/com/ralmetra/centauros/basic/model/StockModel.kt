/*
 * Pairs an id with a stock count, both mutable.
 */
package pl.com.ralmetra.centauros.basic.model

data class StockModel(var id: Int,
                      var stock: Int)
