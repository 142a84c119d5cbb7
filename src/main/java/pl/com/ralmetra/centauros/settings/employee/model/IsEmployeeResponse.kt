/*
 * Serializable value holding only the isEmployee flag.
 */
package pl.com.ralmetra.centauros.settings.employee.model

import java.io.Serializable

data class IsEmployeeResponse(val isEmployee: Boolean) : Serializable
