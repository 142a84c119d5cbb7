package io.cux.analytics_sdk.utils

private val tokenPattern = Regex("[A-Za-z0-9._-]+")

/**
 * A token is made of letters, digits, dots, dashes and underscores only, as it becomes part of the
 * server's host name.
 */
internal fun validateToken(token: String): Boolean = tokenPattern.matches(token.trim())

internal fun normalizeToken(token: String): String = token.trim().lowercase()
