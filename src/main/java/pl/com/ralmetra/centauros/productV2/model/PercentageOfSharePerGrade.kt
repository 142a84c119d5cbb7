/*
 * Pairs a grade number with the share it holds, as a Double.
 */
package pl.com.ralmetra.centauros.productV2.model

data class PercentageOfSharePerGrade(val grade: Int, val percentageOfShare: Double)
