package pl.com.ralmetra.centauros.login.fragments

/**
 * Key is private to this file, so only this fragment reads or writes it.
 */
private const val SHOW_ACTIVE_ACCOUNT_LABEL = "SHOW_ACTIVE_ACCOUNT_LABEL"

private const val SHOW_EMAIL_EXISTS_ERROR_KEY = "SHOW_EMAIL_EXISTS_ERROR_KEY"
