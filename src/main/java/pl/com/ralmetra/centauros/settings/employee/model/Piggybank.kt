/*
 * Serializable holder of five nullable, mutable strings; EmployeeFragment reads only formattedDate
 * and formattedAmount.
 */
package pl.com.ralmetra.centauros.settings.employee.model

import java.io.Serializable

class Piggybank(
    var lastCalculationDate: String?,
    var totalAmountOfSavings: String?,
    var annotation: String?,
    var formattedDate: String?,
    var formattedAmount: String?
) : Serializable
