/*
 * Passes the analytics name through unchanged, null giving null.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject

class ChangeAnalyticsNameFormatUseCase @Inject constructor() {

    operator fun invoke(name: String?): String? {
        return name
    }
}
