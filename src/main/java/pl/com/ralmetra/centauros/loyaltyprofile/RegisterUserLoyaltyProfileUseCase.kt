/*
 * Registers a loyalty profile or a club membership through two DAOs and returns failures as a
 * Throwable instead of throwing them; null means success. Both paths pass their error texts
 * through generateException. It joins the texts and maps any text containing
 * ACCEPT_AGREEMENTS_VALUE to a plain Throwable that carries only that value.
 */
package pl.com.ralmetra.centauros.loyaltyprofile

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao
import pl.com.ralmetra.centauros.basic.webApi.dao.LoyaltyDao
import pl.com.ralmetra.centauros.basic.extensions.parseException
import pl.com.ralmetra.centauros.crm.exceptions.RegistrationException
import pl.com.ralmetra.centauros.crmV6.model.CrmRegisterBody
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile
import timber.log.Timber

private const val ACCEPT_AGREEMENTS_VALUE: String = "Zaakceptuj regulamin"

class RegisterUserLoyaltyProfileUseCase @Inject constructor(
	private val crmDao: CrmDao,
	private val loyaltyDao: LoyaltyDao,
	private val loginHelper: LoginHelper
) {

	suspend operator fun invoke(userLoyaltyProfile: UserLoyaltyProfile): Throwable? {
		return try {
			val rossneKids = userLoyaltyProfile.rossne?.kids
			if (rossneKids != null) {
				// Each kid is compared against the whole list, itself included, so a count above
				// one means another kid has the same birth date and first name. For example, two
				// kids named Ola born on the same day fail before any request is sent.
				for (registeredKid in rossneKids) {
					val duplicateBirthdates = userLoyaltyProfile.rossne?.kids.orEmpty()
						.filter { kid ->
							kid.birthDate != null && registeredKid.birthDate != null
							&& kid.birthDate!!.compareTo(registeredKid.birthDate) == 0
							&& kid.firstName == registeredKid.firstName
						}

					if (duplicateBirthdates.size > 1) {
						return generateException(listOf("Imiona dzieci urodzonych tego samego dnia muszą być różne"))
					}
				}
			}

			val response = crmDao.crmRossneRegister(loginHelper.userId, userLoyaltyProfile)
			try {
				// Server-reported errors take priority even on a successful status, and only an
				// empty error list falls through to the status check. The inner catch handles
				// failures while reading the body.
				return if (!response.body()?.errors.isNullOrEmpty()) {
					val errors = response.body()?.errors.orEmpty()
					generateException(errors)
				} else if (!response.isSuccessful) {
					generateException(listOf("Spróbuj ponownie później."))
				} else {
					null
				}
			} catch (e: Exception) {
				Timber.w(e)
				generateException(listOf("Spróbuj ponownie później."))
			}
		} catch (exception: Exception) {
			Timber.w(exception)
			generateException(listOf("Spróbuj ponownie później."))
		}
	}

	suspend fun registerToClub(crmRegisterBody: CrmRegisterBody): Throwable? {
		return try {
			val response = loyaltyDao.registerToClub(crmRegisterBody)
			// A non-empty parsed list becomes one error built from its messages, with null
			// messages replaced by fallback text. An empty list falls through to the HTTP status
			// check.
			response
				.parseException()
				.takeIf { it.isNotEmpty() }
				?.map { it.message ?: "Spróbuj ponownie później" }
				?.let { generateException(it) }
				?: if (!response.isSuccessful) {
					generateException(listOf("Spróbuj ponownie później."))
				} else {
					null
				}
		} catch (exception: Exception) {
			Timber.w(exception)
			generateException(listOf("Spróbuj ponownie później."))
		}
	}

	/**
	 * Messages are joined with no separator, so ["A", "B"] gives "AB".
	 */
	private fun generateException(errors: List<String>): Throwable {
		val errorMessage = errors.buildErrorMessage()

		return if (errorMessage.contains(ACCEPT_AGREEMENTS_VALUE)) {
			Throwable(ACCEPT_AGREEMENTS_VALUE)
		} else {
			RegistrationException(errorMessage)
		}
	}

	private fun List<String>?.buildErrorMessage(): String {
		val errorMessage = StringBuilder()
		this?.forEach { errorMessage.append(it) }

		return errorMessage.toString()
	}
}
