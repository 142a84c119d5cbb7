/*
 * Runs the phone number verification flow inside a bottom sheet dialog, moving through these
 * steps: confirm or enter a number, request an SMS code, enter that code, then show success or a
 * "too many tries" lock. The view model holds the current step, and the step observer shows
 * exactly one content container for each step. Each show* method records its step with addStep,
 * and previousStep uses that record for back navigation. The SMS Retriever receiver fills in the
 * code automatically. Every way out of the dialog reports through onFinish(success, token) and
 * then dismisses.
 */
package pl.com.ralmetra.centauros.phoneVerification

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.DialogFragmentPhoneVerificationBinding
import pl.com.ralmetra.centauros.phoneVerification.helper.SmsReceiver
import pl.com.ralmetra.centauros.profile.ProfileActivity
import pl.com.ralmetra.centauros.settings.domain.EditProfileValidator
import pl.com.ralmetra.centauros.utils.HtmlCompatHelper
import timber.log.Timber

/**
 * The host can set onFinish and goToProfileVisible after newInstance; both are read only when the
 * user finishes, so they must be set before that.
 */
@AndroidEntryPoint
class PhoneVerificationDialogFragment : Hilt_PhoneVerificationDialogFragment() {

	companion object {
		const val PHONE_NUMBER = "phone_number"
		const val VIEW_TYPE = "view_type"
		const val IS_FROM_REGISTER = "is_from_register"
		private const val PHONE_FORMAT = "###,###,###,###"

		/**
		 * The phone number is stored only when it is non-null, so reading it back falls to "". The
		 * view type travels as an ordinal and is rebuilt with values()[ordinal].
		 */
		fun newInstance(
			phoneNumber: String? = null,
			viewTypeId: Int = PhoneVerificationViewType.NONE.ordinal,
			isFromRegister: Boolean = false
		): PhoneVerificationDialogFragment =
			PhoneVerificationDialogFragment().apply {
				arguments = Bundle().apply {
					if (phoneNumber != null) {
						putString(PHONE_NUMBER, phoneNumber)
					}
					putInt(VIEW_TYPE, viewTypeId)
					putBoolean(IS_FROM_REGISTER, isFromRegister)
				}
			}

		/**
		 * Colours the first five characters of the formatted text. If that text is shorter than
		 * five characters, setSpan throws; the catch logs the error and the TextView keeps its old
		 * text.
		 */
		fun formatPhoneNumber(
			phone: String,
			textView: TextView,
			context: Context,
			withAreaCode: Boolean = true
		) {
			try {
				if (phone.isEmpty()) return
				val formattedPhone = getFormatedPhone(phone, context, withAreaCode)
				val spannable = SpannableString(formattedPhone)
				spannable.setSpan(
					ForegroundColorSpan(context.resources.getColor(R.color.base_500, null)),
					0,
					5,
					0
				)
				textView.text = spannable
			} catch (ex: Exception) {
				Timber.w(ex)
			}
		}

		/**
		 * toString drops the span styling, so callers get only the formatted text. An empty phone
		 * returns "" before any formatting.
		 */
		fun formatPhoneNumber(
			phone: String,
			context: Context,
			withAreaCode: Boolean = true
		): String {
			if (phone.isEmpty()) return ""
			val formattedPhone = getFormatedPhone(phone, context, withAreaCode)
			val spannable = SpannableString(formattedPhone)
			spannable.setSpan(
				ForegroundColorSpan(context.resources.getColor(R.color.base_400, null)),
				0,
				5,
				0
			)
			return spannable.toString()
		}

		/**
		 * Example: "+48 123456789" loses "+48", keeps only the digits "123456789", and is grouped
		 * as "123 456 789", then placed into the title string resource. A number without the
		 * prefix, such as "48123456789", keeps its 48 and becomes "481 234 567 89". On any
		 * exception the raw input is returned.
		 */
		private fun getFormatedPhone(
			phone: String,
			context: Context,
			withAreaCode: Boolean = true
		): String {
			return try {
				var newPhone = phone.replace("(+48)", "")
				newPhone = newPhone.replace("+48", "")
				newPhone = newPhone.filter { it.isDigit() }
				newPhone = newPhone.chunked(3).joinToString(" ")

				if (withAreaCode)
					context.getString(R.string.phone_verification_check_number_title, newPhone)
				else
					newPhone
			} catch (ex: Exception) {
				Timber.w(ex)
				phone
			}
		}

		/**
		 * Ordinals of these values are stored in the arguments, so changing their order changes
		 * how existing arguments are read.
		 */
		enum class PhoneVerificationViewType {
			CHECK_PHONE,
			ENTER_PHONE,
			ENTER_CODE,
			NONE
		}
	}

	/**
	 * Created in initBroadCast during onViewCreated; onPause unregisters it.
	 */
	private lateinit var appSMSBroadcastReceiver: SmsReceiver

	/**
	 * Stays null until initBroadCast runs, and registration is skipped while it is null.
	 */
	private var intentFilter: IntentFilter? = null

	internal val viewModel by viewModels<PhoneVerificationViewModel>()

	private var viewType = PhoneVerificationViewType.NONE

	private var phone = ""

	/**
	 * Holds the last code entered; every onFinish call passes it, whether or not the flow
	 * succeeded.
	 */
	private var token = ""

	private var isFromRegister = false

	var onFinish: ((success: Boolean, token: String) -> Unit)? = null

	/**
	 * Kept so that onDestroy can cancel a countdown that is still running.
	 */
	private var countDownTimer: CountDownTimer? = null

	/**
	 * Read only when the success container is shown, to decide whether the profile button appears.
	 */
	var goToProfileVisible = false

	/**
	 * System back goes to previousStep instead of closing the dialog. The cast requires the dialog
	 * to be a ComponentDialog.
	 */
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		(dialog as ComponentDialog).onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				viewModel.previousStep(isFromRegister)
			}
		})
		dialog.setOnShowListener {
			val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
			// Expanding fully on show, with resize input mode, keeps the inputs above the soft
			// keyboard. This relies on the sheet view id being present.
			val bottomSheetBehavior = BottomSheetBehavior.from(sheet!!)
			bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
			dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
		}
		dialog.setCanceledOnTouchOutside(true)
		return dialog
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// setStyle has to run before onCreateDialog for the bottom sheet theme to take effect.
		setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
	}

	override fun onResume() {
		super.onResume()
		intentFilter?.apply {
			// SEND_PERMISSION limits delivery to senders that hold the Play services permission;
			// the receiver is exported so that Play services can reach it.
			context?.registerReceiver(appSMSBroadcastReceiver, this, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
		}
	}

	override fun onPause() {
		super.onPause()
		// Pairs with the registration in onResume.
		context?.unregisterReceiver(appSMSBroadcastReceiver)
	}

	/**
	 * Inflated once for each fragment instance and returned from onCreateView.
	 */
	internal val binding by lazy {
		DialogFragmentPhoneVerificationBinding.inflate(layoutInflater)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Arguments are read first because checkPhone, sendPhoneIfValid and the timer all read
		// phone, viewType and isFromRegister.
		phone = arguments?.getString(PHONE_NUMBER, "") ?: ""
		// With no arguments at all the view type falls back to NONE.
		viewType = PhoneVerificationViewType.values()[arguments?.getInt(VIEW_TYPE) ?: PhoneVerificationViewType.NONE.ordinal]
		isFromRegister = arguments?.getBoolean(IS_FROM_REGISTER) ?: false

		if (phone.isNotEmpty()) {
			// The currentPhoneNumber observer formats this value into either the check-number view
			// or the wrong-number view.
			viewModel.setCurrentNumber(phone)
		}

		// Observers are attached before the initial step is set below, so that step gets rendered.
		setObserver()

		smsListener()

		initBroadCast()
		intentFilter?.apply {
			context?.registerReceiver(appSMSBroadcastReceiver, this, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
		}

		binding.title.text = getString(R.string.favorite_login_required_description)

		when (viewType) {
			// NONE follows the same path as CHECK_PHONE: the number is validated to choose between
			// the empty, wrong and check screens.
			PhoneVerificationViewType.CHECK_PHONE, PhoneVerificationViewType.NONE -> checkPhone()
			PhoneVerificationViewType.ENTER_PHONE -> viewModel.setVerificationStep(PhoneVerificationViewModel.PhoneVerificationStep.EnterPhone)
			PhoneVerificationViewType.ENTER_CODE -> {
				try {
					viewModel.setVerificationStep(PhoneVerificationViewModel.PhoneVerificationStep.SmsVerificationCode)
					// The French symbols give a space-like grouping separator, so 123456789 shows
					// as "123 456 789". replace("48", "") removes every "48" in the string, not
					// only the prefix. A failed parse is logged and leaves the title unchanged.
					val formatter = DecimalFormat("###,###,###", DecimalFormatSymbols(Locale.FRENCH))
					binding.verificationCodeTitle.text = HtmlCompatHelper.fromHtml(
						getString(
							R.string.phone_validation_verification_code_title,
							formatter.format(phone.replace("48", "").toLong()),
						)
					)
				} catch (ex: Exception) {
					Timber.w(ex)
				}
				// Entering at the code step requests an SMS right away for the number passed in.
				sendPhoneIfValid(binding, phone)
			}
		}

		binding.checkNumberVerifyButton.setOnClickListener {
			sendPhoneIfValid(binding, phone)
		}

		binding.checkNumberChangeButton.setOnClickListener {
			viewModel.setVerificationStep(PhoneVerificationViewModel.PhoneVerificationStep.EnterPhone)
		}

		binding.emptyNumberVerifyButton.setOnClickListener {
			showEnterNumberContainer()
		}

		binding.emptyNumberResignButton.setOnClickListener {
			onFinish?.invoke(false, token)
			dismiss()
		}

		binding.wrongNumberChangeButton.setOnClickListener {
			showEnterNumberContainer()
		}

		// Only leading and trailing '_' and ' ' are trimmed, so inner spaces still count. Nine
		// digits with two separators, as in "123 456 789", makes 11 characters and enables the
		// button.
		binding.phoneRalmetraInput.onTextChanged = { enterText ->
			val phoneNumberLength = enterText?.trim { it == '_' || it == ' ' }?.length ?: 0
			binding.verifyButton.isEnabled = phoneNumberLength >= 11
		}

		binding.verifyButton.setOnClickListener {
			// Spaces are removed before validation and sending.
			sendPhoneIfValid(binding, binding.phoneRalmetraInput.getTextValue().replace(" ", ""))
		}

		binding.verificationCode.setOnCodeCorrectListener { isCodeValid ->
			binding.verificationCodeButton.isEnabled = isCodeValid
		}

		binding.verificationCode.setOnSendCodeAgainClickListener {
			viewModel.reSendPhoneForToken()
		}

		// The error is cleared before reading, and only a six-character code is sent. The register
		// flow only verifies the number; otherwise the code verifies and changes the number.
		binding.verificationCodeButton.setOnClickListener {
			token = ""
			binding.verificationCode.setError(null)
			token = binding.verificationCode.getCode()
			if (token.length == 6) {
				if (isFromRegister) {
					viewModel.verifyPhoneByToken(token)
				} else {
					viewModel.verifyAndChangePhoneByToken(token)
				}
			}
		}

		binding.successVerificationButton.setOnClickListener {
			hideKeyboard()
			onFinish?.invoke(true, token)
			dismiss()
		}

		// Opens the profile screen and still reports success before dismissing.
		binding.goToProfile.setOnClickListener {
			hideKeyboard()
			val intent = ProfileActivity.prepareIntent(requireContext())
			startActivity(intent)
			onFinish?.invoke(true, token)
			dismiss()
		}

		binding.tooManyTriesButton.setOnClickListener {
			onFinish?.invoke(false, token)
			hideKeyboard()
			dismiss()
		}

		binding.back.setOnClickListener {
			viewModel.previousStep(isFromRegister)
		}

		binding.close.setOnClickListener {
			hideKeyboard()
			onFinish?.invoke(false, token)
			dismiss()
		}

		// Adds the key listener and the cancel listener; the dialog exists by now.
		setOnBackPressed()

		binding.root.show()
	}

	/**
	 * A valid number asks the user to confirm it, an invalid one shows the wrong-number screen,
	 * and an empty one shows the empty-number screen.
	 */
	private fun checkPhone() {
		if (phone.isNotEmpty()) {
			when (viewModel.validator.validatePhoneNumber(phone)) {
				is EditProfileValidator.ValidationState.Valid -> {
					viewModel.setVerificationStep(PhoneVerificationViewModel.PhoneVerificationStep.CheckCurrentPhone)
				}
				else -> {
					viewModel.setVerificationStep(PhoneVerificationViewModel.PhoneVerificationStep.WrongPhone)
				}
			}
		} else {
			viewModel.setVerificationStep(PhoneVerificationViewModel.PhoneVerificationStep.EmptyPhone)
		}
	}


	/**
	 * For a valid number it requests a code and clears the input error. The title drops the first
	 * "48" only when the number is longer than nine characters: "48123456789" shows as 123 456
	 * 789, while "123456789" stays as it is. Invalid states are cast to Invalid. The message
	 * appears inline when the entry field is visible; otherwise it appears in a snackbar.
	 */
	private fun sendPhoneIfValid(binding: DialogFragmentPhoneVerificationBinding, phoneNumber: String) {
		when (val validationState = viewModel.validator.validatePhoneNumber(phoneNumber)) {
			is EditProfileValidator.ValidationState.Valid -> {
				viewModel.sendPhoneForToken(phoneNumber)
				// Both overloads are called: one clears the error flag and the other clears the
				// message text.
				binding.phoneRalmetraInput.setError(false)
				binding.phoneRalmetraInput.setError("")
				val formatter = DecimalFormat("###,###,###", DecimalFormatSymbols(Locale.FRENCH))
				if (phoneNumber.isNotEmpty()) {
					val phoneNumberStripped = if (phoneNumber.length > 9) phoneNumber.replaceFirst("48", "") else phoneNumber
					binding.verificationCodeTitle.text =
						HtmlCompatHelper.fromHtml(getString(R.string.phone_validation_verification_code_title, formatter.format(phoneNumberStripped.toLong())))
				}
			}
			else -> {
				if (binding.enterNumberContainer.isVisible) {
					binding.phoneRalmetraInput.setError(getString((validationState as EditProfileValidator.ValidationState.Invalid).errorMessage))
					binding.phoneRalmetraInput.setError(true)
				} else {
					binding.progress.hide()
					TSnackBarHelper.showNegative(
						this.binding.contextMenuItemSnackbarHost,
						getString((validationState as EditProfileValidator.ValidationState.Invalid).errorMessage),
					)
				}
			}
		}
	}

	/**
	 * Like each show* method below, it makes one container visible, hides all the others, and
	 * records its step so previousStep can return to it. Back is hidden on this screen because it
	 * is a starting point.
	 */
	private fun showCheckNumberContainer() {
		with(binding) {
			title.text = "Czy to Twój numer telefonu?"
			title.isVisible = true
			back.isInvisible = true
			checkNumberContainer.isVisible = true
			enterNumberContainer.isGone = true
			verificationCodeContainer.isGone = true
			successVerificationContainer.isGone = true
			tooManyTriesContainer.isGone = true
			emptyNumberContainer.isGone = true
			wrongNumberContainer.isGone = true
			hideKeyboard()
		}
		viewModel.addStep(PhoneVerificationViewModel.PhoneVerificationStep.CheckCurrentPhone)
	}

	/**
	 * A starting screen with back hidden; its buttons either open entry or report failure.
	 */
	private fun showEmptyNumber() {
		with(binding) {
			title.text = getString(R.string.phone_verification_empty_number_title)
			title.isVisible = true
			back.isInvisible = true
			emptyNumberContainer.isVisible = true
			checkNumberContainer.isGone = true
			enterNumberContainer.isGone = true
			verificationCodeContainer.isGone = true
			successVerificationContainer.isGone = true
			tooManyTriesContainer.isGone = true
			wrongNumberContainer.isGone = true
			hideKeyboard()
		}
		viewModel.addStep(PhoneVerificationViewModel.PhoneVerificationStep.EmptyPhone)
	}

	/**
	 * A starting screen for an invalid stored number; changing the number leads to the entry
	 * screen.
	 */
	private fun showWrongNumber() {
		with(binding) {
			title.text = getString(R.string.phone_verification_wrong_number_title)
			title.isVisible = true
			back.isInvisible = true
			wrongNumberContainer.isVisible = true
			emptyNumberContainer.isGone = true
			checkNumberContainer.isGone = true
			enterNumberContainer.isGone = true
			verificationCodeContainer.isGone = true
			successVerificationContainer.isGone = true
			tooManyTriesContainer.isGone = true
			hideKeyboard()
		}
		viewModel.addStep(PhoneVerificationViewModel.PhoneVerificationStep.WrongPhone)
	}

	/**
	 * Back is visible here. The title depends on whether a number was passed in, and focus plus
	 * the keyboard go to the input.
	 */
	private fun showEnterNumberContainer() {
		with(binding) {
			title.text = if (phone.isNotEmpty()) "Podaj nowy numer telefonu" else "Podaj numer telefonu"
			title.isVisible = true
			back.isVisible = true
			checkNumberContainer.isGone = true
			enterNumberContainer.isVisible = true
			verificationCodeContainer.isGone = true
			successVerificationContainer.isGone = true
			tooManyTriesContainer.isGone = true
			emptyNumberContainer.isGone = true
			wrongNumberContainer.isGone = true
			showKeyboardd(binding.phoneRalmetraInput.getEditText())
		}
		viewModel.addStep(PhoneVerificationViewModel.PhoneVerificationStep.EnterPhone)
	}

	/**
	 * Returns whether the keyboard was shown. The non-null cast needs the fragment to be attached
	 * to an activity.
	 */
	private fun showKeyboardd(view: View): Boolean {
		view.requestFocus()
		val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
		return imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
	}

	/**
	 * Clears the previous error and code, so a resend or a return to this screen starts empty.
	 */
	private fun showVerificationCodeContainer() {
		with(binding) {
			title.text = "Zweryfikuj podany numer"
			title.isVisible = true
			verificationCode.setError(null)
			verificationCode.clearCode()
			back.isVisible = true
			checkNumberContainer.isGone = true
			enterNumberContainer.isGone = true
			verificationCodeContainer.isVisible = true
			successVerificationContainer.isGone = true
			tooManyTriesContainer.isGone = true
			emptyNumberContainer.isGone = true
			wrongNumberContainer.isGone = true
			verificationCode.getFirstEditText().requestFocus()
			showKeyboardd(binding.verificationCode.getFirstEditText())
		}
		viewModel.addStep(PhoneVerificationViewModel.PhoneVerificationStep.SmsVerificationCode)
	}

	/**
	 * The close button is hidden, so only the success or profile buttons end the flow. No step is
	 * recorded here.
	 */
	private fun showSuccessVerificationContainer(phone: String?) {
		hideKeyboard()
		with(binding) {
			successVerificationMessage.text = HtmlCompatHelper.fromHtml(
				getString(
					R.string.phone_verification_success_description,
					formatPhoneNumber(phone ?: "", requireContext())
				)
			)
			title.isGone = true
			back.isInvisible = true
			close.isGone = true
			checkNumberContainer.isGone = true
			enterNumberContainer.isGone = true
			verificationCodeContainer.isGone = true
			successVerificationContainer.isVisible = true
			tooManyTriesContainer.isGone = true
			emptyNumberContainer.isGone = true
			wrongNumberContainer.isGone = true
			goToProfile.isGone = !goToProfileVisible
		}
	}

	/**
	 * Close stays visible, and no step is recorded. The countdown decides what the button does.
	 */
	private fun showTooManyTriesContainer() {
		with(binding) {
			back.isInvisible = true
			title.isGone = true
			checkNumberContainer.isGone = true
			enterNumberContainer.isGone = true
			verificationCodeContainer.isGone = true
			successVerificationContainer.isGone = true
			emptyNumberContainer.isGone = true
			tooManyTriesContainer.isVisible = true
			wrongNumberContainer.isGone = true
		}
	}

	/**
	 * Back is handled on ACTION_UP only, so one press moves back one step. Cancelling, which
	 * includes touching outside, reports failure.
	 */
	private fun setOnBackPressed() {
		dialog?.setOnKeyListener { _, keyCode, event ->
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (event.action == KeyEvent.ACTION_UP) {
					viewModel.previousStep(isFromRegister)
					true
				} else false
			} else false
		}
		dialog?.setOnCancelListener {
			hideKeyboard()
			onFinish?.invoke(false, token)
			dismiss()
		}
	}

	/**
	 * Takes the first "h:m:s" group in the message and adds it to the current time. For example,
	 * "01:30:15" read at 10:00:00 gives 11:30:15. With no match it returns null and no countdown
	 * starts.
	 */
	private fun addParsedTimeToCurrentDate(timeString: String): Date? {
		val regex = Regex("""(\d+):(\d+):(\d+)""")
		val matchResult = regex.find(timeString)

		if (matchResult != null) {
			val (hours, minutes, seconds) = matchResult.destructured


			val hoursValue = hours.toLong()
			val minutesValue = minutes.toLong()
			val secondsValue = seconds.toLong()

			val currentDateTime = LocalDateTime.now()
			val updatedDateTime = currentDateTime.plus(hoursValue, ChronoUnit.HOURS)
				.plus(minutesValue, ChronoUnit.MINUTES)
				.plus(secondsValue, ChronoUnit.SECONDS)

			val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")


			val currentTimeFormPhone = "{\"errors\":[{ Obecna data i czas: ${currentDateTime.format(formatter)}"
			// Writes the current and resulting times to standard output.
			println(currentTimeFormPhone)
			val updatedTimeFormPhone = "{\"errors\":[{ Zaktualizowana data i czas: ${updatedDateTime.format(formatter)}"
			println(updatedTimeFormPhone)

			// Converts the time using the device's default zone.
			return Date.from(updatedDateTime.atZone(ZoneId.systemDefault()).toInstant())
		}
		return null
	}

	/**
	 * All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
	 */
	private fun setObserver() {
		with(viewModel) {
			phoneVerificationState.observe(viewLifecycleOwner) { updateState ->
				when (updateState) {
					is PhoneVerificationViewModel.PhoneVerificationState.Loading -> binding.progress.show()
					is PhoneVerificationViewModel.PhoneVerificationState.Success -> binding.progress.hide()
					is PhoneVerificationViewModel.PhoneVerificationState.Error -> error(updateState)
				}
			}

			// Most steps hide the progress indicator once their screen is shown. The code step
			// leaves it for the state observer to handle.
			phoneVerificationStep.observe(viewLifecycleOwner) { step ->
				when (step) {
					is PhoneVerificationViewModel.PhoneVerificationStep.EmptyState, is PhoneVerificationViewModel.PhoneVerificationStep.EmptyPhone -> {
						showEmptyNumber()
						binding.progress.hide()
					}

					is PhoneVerificationViewModel.PhoneVerificationStep.WrongPhone -> {
						showWrongNumber()
						binding.progress.hide()
					}

					is PhoneVerificationViewModel.PhoneVerificationStep.CheckCurrentPhone -> {
						showCheckNumberContainer()
						binding.progress.hide()
					}

					is PhoneVerificationViewModel.PhoneVerificationStep.EnterPhone -> {
						showEnterNumberContainer()
						binding.progress.hide()
					}

					is PhoneVerificationViewModel.PhoneVerificationStep.SmsVerificationCode -> {
						hideKeyboard()
						showVerificationCodeContainer()
					}

					is PhoneVerificationViewModel.PhoneVerificationStep.PhoneVerifiedSuccess -> {
						showSuccessVerificationContainer(verifiedPhoneNumber.value)
						// Marks the phone as confirmed as soon as success is shown, before the
						// user taps any button.
						viewModel.loginHelper.setPhoneConfirmedd(true)
						binding.progress.hide()
					}

					is PhoneVerificationViewModel.PhoneVerificationStep.TooManyTries -> {
						hideKeyboard()
						showTooManyTriesContainer()
						binding.progress.hide()
					}

					is PhoneVerificationViewModel.PhoneVerificationStep.PhoneVerifiedFinish -> {
						hideKeyboard()
						// Reports the success flag carried by the step together with the last
						// token.
						onFinish?.invoke(step.success, token)
						dismiss()
					}
				}
			}

			// Start observing the current phone number
			currentPhoneNumber.observe(viewLifecycleOwner) { phoneNumber ->
				val phoneNumberValidationState =
					viewModel.validator.validatePhoneNumber(phoneNumber)
				// The same validator as checkPhone chooses the target view, so the number appears
				// in whichever container that step shows.
				when (phoneNumberValidationState) {
					is EditProfileValidator.ValidationState.Valid -> {
						formatPhoneNumber(phoneNumber, binding.checkNumber, requireContext())
					}

					else -> {
						formatPhoneNumber(phoneNumber, binding.wrongNumber, requireContext())
					}
				}
			}

		}
	}

	/**
	 * SECURE_BLOCKED switches to the lock screen and counts down to the time parsed from the
	 * message. Other phone errors are only logged, and other token errors appear under the code
	 * input. A null id is looked up as -1.
	 */
	private fun error(errorState: PhoneVerificationViewModel.PhoneVerificationState.Error) {
		binding.progress.hide()
		val message = errorState.message

		when (errorState.errorType) {
			PhoneVerificationViewModel.ErrorType.PHONE_VERIFICATION -> {
				val errorType = PhoneVerificationViewModel.ErrorPhoneVerificationId.getErrorTypeById(
					errorState.id ?: -1
				)

				if (errorType != null) {
					when (errorType) {
						PhoneVerificationViewModel.ErrorPhoneVerificationId.SECURE_BLOCKED -> {
							viewModel.setVerificationStep(PhoneVerificationViewModel.PhoneVerificationStep.TooManyTries)
							// Count down to the unblock time parsed from the error message
							val tooManyTriesDate = addParsedTimeToCurrentDate(message)
							startCountdown(tooManyTriesDate)
							return
						}

						else -> {}
					}
				}
				// Log errors that are not handled above
				Timber.w("Error: $message")
			}

			PhoneVerificationViewModel.ErrorType.TOKEN_VERIFICATION -> {
				val errorType = PhoneVerificationViewModel.ErrorTokenVerificationId.getById(errorState.id ?: -1)

				if (errorType != null) {
					when (errorType) {
						PhoneVerificationViewModel.ErrorTokenVerificationId.SECURE_BLOCKED -> {
							viewModel.setVerificationStep(PhoneVerificationViewModel.PhoneVerificationStep.TooManyTries)
							// Count down to the unblock time parsed from the error message
							val tooManyTriesDate = addParsedTimeToCurrentDate(message)
							startCountdown(tooManyTriesDate)
							return
						}

						else -> {}
					}
				}
				binding.verificationCode.setError(errorState.message)
			}

			PhoneVerificationViewModel.ErrorType.GET_USER_PHONE -> {
				binding.progress.hide()
			}
		}
	}


	/**
	 * The receiver puts any code it receives into the code input; a null code becomes "".
	 */
	private fun initBroadCast() {
		intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

		appSMSBroadcastReceiver = SmsReceiver()
		appSMSBroadcastReceiver.setOnSmsReceiveListener(object : SmsReceiver.OnSmsReceiveListener {
			override fun onReceive(code: String?) {
				binding.verificationCode.setCode(code ?: "")
			}
		})
	}

	/**
	 * Starts Play services' SMS Retriever so that a matching message is broadcast as
	 * SMS_RETRIEVED_ACTION. The returned task is not observed.
	 */
	private fun smsListener() {
		val client = SmsRetriever.getClient(requireContext())
		client.startSmsRetriever()
	}

	/**
	 * Uses the dialog's focused view, or else the fragment view. The safe cast means nothing
	 * happens when the fragment is detached.
	 */
	internal fun hideKeyboard() {
		val inputMethodManager = context?.getSystemService(
			Activity.INPUT_METHOD_SERVICE
		) as? InputMethodManager

		(dialog?.currentFocus ?: view)?.let {
			inputMethodManager?.hideSoftInputFromWindow(it.windowToken, 0)
		}
	}


	/**
	 * Runs from now until the parsed time. For a remaining 5,415,000 ms, one tick shows hours 1,
	 * minutes 90 % 60 = 30 and seconds 5415 % 60 = 15, giving "01:30:15". Hours wrap at 24. While
	 * the timer runs, the button reports failure.
	 */
	private fun startCountdown(tooManyTriesDate: Date?) {
		tooManyTriesDate ?: return

		val currentTime = Date().time
		val countDownTime = tooManyTriesDate.time - currentTime

		countDownTimer = object : CountDownTimer(countDownTime, 1000) {
			override fun onTick(millisUntilFinished: Long) {
				val hours = millisUntilFinished / 3600000 % 24
				val minutes = millisUntilFinished / 60000 % 60
				val seconds = millisUntilFinished / 1000 % 60

				val formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds)
				binding.tooManyTriesTimer.text = "Spróbuj ponownie za:\n$formattedTime"
				binding.tooManyTriesButton.setOnClickListener {
					hideKeyboard()
					onFinish?.invoke(false, token)
					dismiss()
				}

			}

			// After the wait, the first tap goes back to the starting step for the view type. The
			// button then rebinds so that the next tap reports failure and closes.
			override fun onFinish() {
				binding.tooManyTriesTimer.text = "Spróbuj ponownie za:\n00:00:00"
				binding.tooManyTriesButton.setOnClickListener {
					when (viewType) {
						PhoneVerificationViewType.CHECK_PHONE, PhoneVerificationViewType.NONE, PhoneVerificationViewType.ENTER_CODE -> {
							if (phone.isNotEmpty()) {
								viewModel.setVerificationStep(PhoneVerificationViewModel.PhoneVerificationStep.CheckCurrentPhone)
							} else {
								viewModel.setVerificationStep(PhoneVerificationViewModel.PhoneVerificationStep.EmptyPhone)
							}
						}

						PhoneVerificationViewType.ENTER_PHONE -> viewModel.setVerificationStep(
							PhoneVerificationViewModel.PhoneVerificationStep.EnterPhone
						)
					}
					binding.tooManyTriesButton.setOnClickListener {
						onFinish?.invoke(false, token)
						dismiss()
					}

				}
			}
		}.start()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Stops the ticks from writing to the binding after the fragment is destroyed.
		countDownTimer?.cancel()
	}
}
