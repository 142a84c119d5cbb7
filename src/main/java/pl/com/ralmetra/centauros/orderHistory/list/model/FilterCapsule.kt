/*
 * Filter entry holding a nullable order type, a label and a mutable selection flag that is part of
 * data-class equality.
 */
package pl.com.ralmetra.centauros.orderHistory.list.model

data class FilterCapsule(
    val orderType: Int?,
    val name: String,
    var isSelect: Boolean = false
)
