/*
 * Holds a nullable background URL and nullable remaining and overall counts in minutes and
 * seconds, and it is not a data class.
 */
package pl.com.ralmetra.centauros.listplus.model

class ListPlusDiscountCountDown(
  var backgroundUrl: String?,
  var remainingMinutes: Int?,
  var overallMinutes: Int?,
  var remainingSeconds: Int?,
  var overallSeconds: Int?
)
