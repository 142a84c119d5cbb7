/*
 * Defines the request code used both to launch the CRM login and to recognise its result.
 */
@file:JvmName("CrmRequiredActivityKt")

package pl.com.ralmetra.centauros.dashboard.presentation.crm

internal const val CRM_REGISTRATION_REQUEST_CODE = 1
