/*
 * Checks CharityInfo equality: equal names and flags make equal values, a different name makes
 * them unequal, and a set keeps both differing ones.
 */
package pl.com.ralmetra.centauros.basic.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class CharityInfoTest {

    @Test
    fun charitiesWithDifferentNamesDifferAndEachStaysInASet() {
        val first = CharityInfo("Fundacja Dzieciom", isInCrm = true, isVoteEnabled = true)
        val second = CharityInfo("Schronisko", isInCrm = true, isVoteEnabled = true)
        assertNotEquals(first, second)
        assertEquals(2, setOf(first, second).size)
        assertEquals(first, CharityInfo("Fundacja Dzieciom", isInCrm = true, isVoteEnabled = true))
    }
}
