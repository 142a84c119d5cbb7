package pl.com.ralmetra.centauros.basic.exceptions

/**
 * The user's session is not authorised for the call, so the caller asks for a new sign-in.
 */
class UnauthorizedException : Exception()
