/*
 * Shows a checkout contact form with first name, last name, email and mobile phone fields taken
 * from the ONLYMOBILE group of the view model's forms list, validates them on confirm and hands
 * them back to FormsActivityV6. initUi does all the wiring, and setInputTypes and resetError run
 * again after a failed validation. The FormField objects are edited in place, so values typed or
 * copied from the user profile end up in the list passed back.
 */
package pl.com.ralmetra.centauros.checkoutV6.fragments

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.CheckoutErrorType
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkoutV6.activity.FormsActivityV6
import pl.com.ralmetra.centauros.checkoutV6.model.FormHelper
import pl.com.ralmetra.centauros.checkoutV6.viewModels.FormsViewModel
import pl.com.ralmetra.centauros.databinding.FragmentContactDetailsFormV6Binding
import pl.com.ralmetra.centauros.shipping.enums.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.shipping.model.FormField
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

@AndroidEntryPoint
class ContactDetailsFormFragment : Hilt_ContactDetailsFormFragment<FormsViewModel>() {

	override val viewModelClass = FormsViewModel::class.java
	override var layoutId = 0

	/**
	 * Set in onCreateView, so initUi and the helpers must only run after that, or access throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var binding: FragmentContactDetailsFormV6Binding

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentContactDetailsFormV6Binding.inflate(inflater, container, false)
		return binding.root
	}

	override fun initUi() {
		// Shown only to logged-in users, since the copy handler dereferences loginHelper.user with
		// !!.
		binding.contactDetailsFormCopyData.visibility = if (viewModel.loginHelper.isLoged) View.VISIBLE else View.GONE
		// filter builds a new list but keeps the same FormField references, so later edits to
		// these fields also change viewModel.formsList.
		val onlyMobileForms = viewModel.formsList.filter { it.groupType == GroupType.ONLYMOBILE }

		// find takes the first match or yields null, and a null field is still passed to fillForm.
		// First name is forced to be required whatever the list said.
		val firstName: FormField? = onlyMobileForms.find { it.fieldType == FieldType.FIRST_NAME }?.apply { isRequired = true }
		val lastName  = onlyMobileForms.find { it.fieldType == FieldType.NAME }
		val email  = onlyMobileForms.find { it.fieldType == FieldType.EMAIL }
		val phone  = onlyMobileForms.find { it.fieldType == FieldType.PHONE_MOBILE }

		// Clears any isError flags left on these fields before they are first rendered.
		resetError(onlyMobileForms)

		FormHelper.fillForm(binding.contactDetailsFormFirstNameInput, binding.contactDetailsFormFirstNameEdit, firstName)
		if (firstName?.displayName?.isNotEmpty() == true) binding.contactDetailsFormFirstName.setText(firstName.displayName)
		// Unlike email and phone below, this description is also shown explicitly when it has
		// text.
		if (firstName?.displayDescription?.isNotEmpty() == true) {
			binding.contactDetailsFormFirstNameDesc.setText(firstName.displayDescription)
			binding.contactDetailsFormFirstNameDesc.show()
		} else binding.contactDetailsFormFirstNameDesc.hide()

		FormHelper.fillForm(binding.contactDetailsFormLastNameInput, binding.contactDetailsFormLastNameEdit, lastName)
		if (lastName?.displayName?.isNotEmpty() == true) binding.contactDetailsFormLastName.setText(lastName.displayName)
		if (lastName?.displayDescription?.isNotEmpty() == true) {
			binding.contactDetailsFormLastNameDesc.setText(lastName.displayDescription)
			binding.contactDetailsFormLastNameDesc.show()
		} else binding.contactDetailsFormLastNameDesc.hide()

		FormHelper.fillForm(binding.contactDetailsFormEmailInput, binding.contactDetailsFormEmailEdit, email)
		if (email?.displayName?.isNotEmpty() == true) binding.contactDetailsFormEmail.setText(email.displayName)
		if (email?.displayDescription?.isNotEmpty() == true) binding.contactDetailsFormEmailDesc.setText(email.displayDescription)
		else binding.contactDetailsFormEmailDesc.hide()

		FormHelper.fillForm(binding.contactDetailsFormTelNumberInput, binding.contactDetailsFormTelNumberEdit, phone)
		if (phone?.displayName?.isNotEmpty() == true) binding.contactDetailsFormTelReg.setText(phone.displayName)
		if (phone?.displayDescription?.isNotEmpty() == true) binding.contactDetailsFormTelDesc.setText(phone.displayDescription)
		else binding.contactDetailsFormTelDesc.hide()

		setInputTypes()

		binding.contactDetailsFormConfirmButton.setOnClickListener {
			// After a failed check, every field is rendered again and then its error flags are
			// cleared. This keeps stale flags from carrying into the next attempt, and a negative
			// snackbar and a CHANGE_CONTACT_FORM error are logged.
			if (!FormHelper.validateForms(onlyMobileForms, GroupType.ONLYMOBILE)) {
				FormHelper.fillForm(binding.contactDetailsFormFirstNameInput, binding.contactDetailsFormFirstNameEdit, firstName)
				FormHelper.fillForm(binding.contactDetailsFormLastNameInput, binding.contactDetailsFormLastNameEdit, lastName)
				FormHelper.fillForm(binding.contactDetailsFormEmailInput, binding.contactDetailsFormEmailEdit, email)
				FormHelper.fillForm(binding.contactDetailsFormTelNumberInput, binding.contactDetailsFormTelNumberEdit, phone)
				setInputTypes()
				resetError(onlyMobileForms)
				TSnackBarHelper.showNegative(binding.root, "Sprawdź poprawność wprowadzonych danych.")
				sendEventCheckoutError(CheckoutErrorType.CHANGE_CONTACT_FORM)
			} else {
				// Drops focus from any focused EditText before the screen closes.
				logFocusedInput()

				// log event
				if (firstName != null && lastName != null && email != null && phone != null) {
					viewModel.analyticsHelper.logEvent(
						AnalyticsEvents.CheckoutChangeContactInfoOld(
							viewModel.loginHelper.userId
						)
					)
					IxleraHelper.checkoutChangeContactInfo(viewModel.loginHelper.userId)
				}
				// The cast throws ClassCastException if the host is another activity. The
				// ArrayList is a new list holding the same edited FormField objects.
				FormsActivityV6.setDataAndBack(activity as FormsActivityV6, Activity.RESULT_OK,
					GroupType.ONLYMOBILE, ArrayList(onlyMobileForms))
			}
		}

		binding.contactDetailsFormCopyData.setOnClickListener {
			// user!! throws if the user is null while the button is visible. Email is not copied
			// because it is disabled for logged-in users.
			firstName?.value = viewModel.loginHelper.user!!.firstName
			lastName?.value = viewModel.loginHelper.user!!.lastName
			// Only the first "+48" is removed, e.g. "+48600100200" becomes "600100200"; a number
			// without it is kept as is.
			phone?.value = viewModel.loginHelper.user!!.mobilePhone.replaceFirst("+48", "")
			FormHelper.fillForm(binding.contactDetailsFormFirstNameInput, binding.contactDetailsFormFirstNameEdit, firstName)
			if (firstName?.displayName?.isNotEmpty() == true) binding.contactDetailsFormFirstName.setText(firstName.displayName)
			FormHelper.fillForm(binding.contactDetailsFormLastNameInput, binding.contactDetailsFormLastNameEdit, lastName)
			if (lastName?.displayName?.isNotEmpty() == true) binding.contactDetailsFormLastName.setText(lastName.displayName)
			FormHelper.fillForm(binding.contactDetailsFormTelNumberInput, binding.contactDetailsFormTelNumberEdit, phone)
			if (phone?.displayName?.isNotEmpty() == true) binding.contactDetailsFormTelReg.setText(phone.displayName)
		}
	}

	/**
	 * Logs the same checkout error to both the analytics helper and Ixlera.
	 */
	private fun sendEventCheckoutError(errorType: CheckoutErrorType) {
		// Both trackers get the same user id, and Ixlera receives the type's typeName.
		viewModel.analyticsHelper.logEvent(AnalyticsEvents.CheckoutErrorOld(viewModel.loginHelper.userId, errorType))
		IxleraHelper.checkoutError(viewModel.loginHelper.userId, errorType.typeName)
	}

	private fun resetError(forms: List<FormField>) {
		for (form in forms)
			// Mutates the shared FormField objects, not copies.
			form.isError = false
	}

	private fun setInputTypes() {
		// A logged-in user's email cannot be edited and is greyed out. Otherwise the field is
		// enabled and black.
		if (viewModel.loginHelper.isLoged) {
			binding.contactDetailsFormEmailInput.isEnabled = false
			context?.let { ContextCompat.getColor(it, R.color.battleship_grey) }?.let { binding.contactDetailsFormEmailInput.setTextColor(it) }

		} else {
			binding.contactDetailsFormEmailInput.isEnabled = true
			context?.let { ContextCompat.getColor(it, R.color.black) }?.let { binding.contactDetailsFormEmailInput.setTextColor(it) }
		}
		// The numeric password variation brings up a digit keyboard. The transformation below
		// undoes the masking, and the new filters array replaces any earlier filters with a
		// 15-character limit.
		binding.contactDetailsFormTelNumberInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
		binding.contactDetailsFormTelNumberInput.transformationMethod = NumericKeyBoardTransformationMethod()
		binding.contactDetailsFormTelNumberInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
	}

	// Keeps the numeric password keyboard while showing the digits in plain text
	private class NumericKeyBoardTransformationMethod : PasswordTransformationMethod() {
		/**
		 * Returns the text unchanged, so digits stay readable while the password input type keeps
		 * the numeric keyboard.
		 */
		override fun getTransformation(source: CharSequence, view: View?): CharSequence {
			return source
		}
	}

	private fun logFocusedInput() {
		// currentFocus may be null or a non-EditText view, and in both cases nothing is cleared.
		val separator = requireActivity().currentFocus
		if (separator is EditText) separator.clearFocus()
	}

}
