/*
 * Enum with the single constant EDIT_PERSONAL_DATA and no behavior.
 */
package pl.com.ralmetra.centauros.settings.model

enum class PersonalDataOptionItemEnum {
    EDIT_PERSONAL_DATA
}
