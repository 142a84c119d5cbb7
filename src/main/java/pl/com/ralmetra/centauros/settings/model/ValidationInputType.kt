/*
 * Lists ten kinds of validation input: password fields, profile fields and a server-error case.
 */
package pl.com.ralmetra.centauros.settings.model

enum class ValidationInputType {
    OLD_PASSWORD, NEW_PASSWORD, REPEAT_PASSWORD, SERVER_ERROR, NAME, LAST_NAME, PHONE_NUMBER, EMAIL, BIRTH_DATE, NICK
}
