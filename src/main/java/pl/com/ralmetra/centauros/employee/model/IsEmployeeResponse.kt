/*
 * Serializable holder for a single flag that says whether the user is an employee.
 */
package pl.com.ralmetra.centauros.employee.model

import java.io.Serializable

data class IsEmployeeResponse(
    val isEmployee: Boolean
): Serializable
