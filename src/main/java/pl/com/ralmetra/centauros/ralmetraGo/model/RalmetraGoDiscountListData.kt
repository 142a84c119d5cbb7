/*
 * Wraps a list of string key and value pairs used for discount data.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

data class RalmetraGoDiscountListData(
        val data: List<Map.Entry<String, String>>
)
