/*
 * Fixes this file's JVM class name and holds a private registration title constant.
 */
@file:JvmName("RalmetraRunRegistrationActivityKt")

package pl.com.ralmetra.centauros.ralmetraRun.registration

private const val REGISTRATION_TITLE_TEXT = "Zapis na bieg Ralmetra Run"
