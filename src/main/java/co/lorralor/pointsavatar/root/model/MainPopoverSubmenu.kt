/*
 * Submenus of the main popover, each passing its raw string to the base class.
 */
package co.lorralor.pointsavatar.root.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import co.lorralor.pointsavatar.common.model.CheckboxRowViewPlace

sealed class MainPopoverSubmenu(open val raw: String) {
	/**
	 * When no arguments are given, Terms starts its MutableState at true and its place at the
	 * authenticated-user terms details. Each instance gets its own state object.
	 */
	data class Terms(
		val termsAndConditionsState: MutableState<Boolean> = mutableStateOf(true),
		val checkboxRowViewPlace: CheckboxRowViewPlace = CheckboxRowViewPlace.TERMS_DETAILS_IN_AUTHENTICATED_USER,
		override val raw: String
	) : MainPopoverSubmenu(raw)

	data class PrivacyOptions(val placeholder: Boolean = true, override val raw: String) :
		MainPopoverSubmenu(raw)
}
