/*
 * Computes age in whole years from a birth date, measured against an optional reference date or
 * today, with both read in the system default time zone.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.useCase

import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.util.Date
import javax.inject.Inject

class CalculateUserAgeUseCase @Inject constructor() {
    fun calculateAge(birthDate: Date, now: Date? = null): Int {
        val localNow = if (now != null) {
            now.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        } else {
            LocalDate.now()
        }

        val localBirthDate = birthDate
            .toInstant()
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
        // Only completed years count: a birth on 15.06.2000 measured on 14.06.2020 gives 19.
        val differencePeriod = Period.between(localBirthDate, localNow)
        return differencePeriod.years
    }
}
