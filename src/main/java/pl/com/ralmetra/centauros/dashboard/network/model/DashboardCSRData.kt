/*
 * Carries the CSR data shown on the dashboard as a Serializable value, and Gson reads each field
 * from the JSON key of the same name.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also creates a no-argument constructor;
 * organizationName and organizationUrl start as empty strings but may still be null.
 */
data class DashboardCSRData(
        @SerializedName("userName")
        val userName: String = "",
        @SerializedName("organizationName")
        val organizationName: String? = "",
        @SerializedName("upperText")
        val upperText: String = "",
        @SerializedName("lowerText")
        val lowerText: String = "",
        @SerializedName("points")
        val points: Int = 0,
        @SerializedName("goalPercentage")
        val goalPercentage: Int = 0,
        @SerializedName("organizationUrl")
        val organizationUrl: String? = "",
        @SerializedName("isUserSupportingAnyOrganization")
        val isUserSupportingAnyOrganization: Boolean = false
) : Serializable
