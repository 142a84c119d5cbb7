/*
 * Loads one page of the real-run ranking from the DAO for the given filter and search text, and
 * maps each entry into a RalmetraRunResult with the distance labelled in kilometres. It returns
 * null when the body or ranking is missing or when the call throws.
 */
package pl.com.ralmetra.centauros.ralmetraRun.results.usecase

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import pl.com.ralmetra.centauros.ralmetraRun.RalmetraRunDao
import pl.com.ralmetra.centauros.ralmetraRun.results.model.RalmetraRunResult
import pl.com.ralmetra.centauros.ralmetraRun.results.model.RalmetraRunResultFilter

class LoadResultsUseCase @Inject constructor(
    private val ralmetraRunDao: RalmetraRunDao
) {

    suspend fun loadResults(
        page: Int,
        resultFilter: RalmetraRunResultFilter,
        textFilter: String
    ): List<RalmetraRunResult>? {
        // An empty search string is passed to the DAO as null rather than as an empty search.
        val safeTextFilter = if (textFilter.isEmpty()) null else textFilter

        // Any exception other than cancellation returns null, the same as a missing body, so callers cannot tell them
        // apart.
        return try {
            ralmetraRunDao
                .getRanking("Real", resultFilter.value, page, search = safeTextFilter)
                .body()
                ?.ranking
                ?.map { RalmetraRunResult(it.name, it.time, "${it.distance} km", it.raceNumber) }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of being turned
            // into null.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
