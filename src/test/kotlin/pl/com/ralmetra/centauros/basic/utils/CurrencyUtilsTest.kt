/*
 * Checks CurrencyUtils price text: two decimals, a comma, " zł", and a leading minus when the flag
 * is true. formatRemoveCurrency turns "12,50 zł" back into "12.50".
 */
package pl.com.ralmetra.centauros.basic.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class CurrencyUtilsTest {

    @Test
    fun basketPricesAreWrittenInZlotyWithACommaAndDiscountsWithAMinus() {
        assertEquals("5,00 zł", CurrencyUtils.getPrice(5.0))
        assertEquals("12,49 zł", CurrencyUtils.getDiscountPrice(12.49, false))
        assertEquals("-3,50 zł", CurrencyUtils.getDiscountPrice(3.5, true))
        assertEquals("12.50", CurrencyUtils.formatRemoveCurrency(CurrencyUtils.getPrice(12.5)))
    }
}
