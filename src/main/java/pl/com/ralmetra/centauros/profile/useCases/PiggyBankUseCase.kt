/*
 * Loads the employee's piggy bank by unwrapping the BaseServerResponse envelope and casting its
 * value to Piggybank. An exception is printed and gives null, as does a body or value of another
 * type, so callers cannot tell these failures apart.
 */
package pl.com.ralmetra.centauros.profile.useCases

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.webApi.dao.EmployeeDao
import pl.com.ralmetra.centauros.settings.employee.model.Piggybank

class PiggyBankUseCase @Inject constructor(
    private val employeeDao: EmployeeDao
) {

    suspend fun getPiggyBank(): Piggybank? {
        return try {
            val piggyBank =
                employeeDao.getPiggyBank().body() as? BaseServerResponse
            piggyBank?.value as? Piggybank
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
