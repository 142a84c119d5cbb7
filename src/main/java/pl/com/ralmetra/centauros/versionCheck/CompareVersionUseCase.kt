/*
 * Decides whether a system version meets a minimum by comparing only major.minor as decimals. A
 * null minimum or an unparsable value passes.
 */
package pl.com.ralmetra.centauros.versionCheck

import javax.inject.Inject

class CompareVersionUseCase @Inject constructor() {

    operator fun invoke(minimalVersion: String?, systemVersion: String): Boolean {
        if (minimalVersion == null) return true
        val systemVersionCut = systemVersion.cutThirdDigit()
        val minimalVersionCut = minimalVersion.cutThirdDigit()
        val minDouble = minimalVersionCut.toDoubleOrNull() ?: return true
        val sysDouble = systemVersionCut.toDoubleOrNull() ?: return true
        // For example, system "2.3.1" becomes 2.3 and passes a minimum of "2.1.5", which is cut to
        // 2.1.
        return sysDouble >= minDouble
    }

    private fun String.cutThirdDigit(): String {
        val parts = this.split(".")
        return if (parts.size < 2) this else parts[0] + "." + parts[1]
    }
}
