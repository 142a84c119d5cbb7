/*
 * Three pairs are checked: 7.1.2 against 8.1 fails, 8.1 against 8.1.0 passes because a zero patch
 * adds nothing, and a null first argument passes.
 */
package pl.com.ralmetra.centauros.versionCheck

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CompareVersionUseCaseTest {

    @Test
    fun theSystemPassesTheVersionCheckFromTheMinimalMajorMinorOn() {
        val compare = CompareVersionUseCase()
        assertFalse(compare("8.1", "7.1.2"))
        assertTrue(compare("8.1.0", "8.1"))
        assertTrue(compare(null, "5.0"))
    }
}
