/*
 * Plain JVM unit tests of FormHelper's validation, with no Android runner. Every field is built by
 * one helper that fills FormField's long positional constructor with fixed values and exposes only
 * type, value, required flag, length bounds, regex and group. validateField is checked rule by
 * rule. validateAllFields is checked for the pair it returns: the form's verdict and marked copies
 * of the fields.
 */
package pl.com.ralmetra.centauros.checkout.forms.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The delivery and contact forms' rules: which entries the checkout marks as errors. */
class FormHelperTest {

    /**
     * The label is the type's name, and every other positional argument is fixed, so a change to
     * FormField's constructor order must be mirrored here. Defaults are required, a length of 1 to
     * 50, no regex and the SEND group.
     */
    private fun field(type: FieldType, value: String?, required: Boolean = true, min: Int = 1, max: Int = 50, regex: String? = null, group: GroupType = GroupType.SEND) =
        FormField(group, type, value, true, null, null, type.name, null, null, null, required, min, max, null, null, null, null, null, null, regex)

    @Test
    fun requiredLengthAndPatternRules() {
        // A required field fails on null, and on the empty string in the next line.
        assertFalse(FormHelper.validateField(field(FieldType.STREET, null)))
        assertFalse(FormHelper.validateField(field(FieldType.STREET, "")))
        // Not being required lets a null value pass.
        assertTrue(FormHelper.validateField(field(FieldType.LOCAL, null, required = false)))
        // The max bound is inclusive: five characters fail with max 4, four pass.
        assertFalse(FormHelper.validateField(field(FieldType.HOUSE_NUMBER, "12345", max = 4)))
        assertTrue(FormHelper.validateField(field(FieldType.HOUSE_NUMBER, "1234", max = 4)))
        // The regex must match the whole value, so 00001 with no dash fails and 00-001 passes.
        assertFalse(FormHelper.validateField(field(FieldType.ZIPCODE, "00001", regex = "\\d{2}-\\d{3}")))
        assertTrue(FormHelper.validateField(field(FieldType.ZIPCODE, "00-001", regex = "\\d{2}-\\d{3}")))
    }

    @Test
    fun allowedSignsRuleAcceptsTheValuesItAllows() {
        // The allowed-signs pattern admits only letters, spaces and dashes, so the copy holding
        // the digit 2 fails.
        val city = field(FieldType.CITY, "Nowy Targ").copy(rulesSignsAllowed = "[\\p{L} -]+")
        assertTrue(FormHelper.validateField(city))
        assertFalse(FormHelper.validateField(city.copy(value = "Nowy Targ 2")))
    }

    @Test
    fun mobileNumberIsCheckedWithoutItsSpaces() {
        val phone = field(FieldType.PHONE_MOBILE, "500 600 700", min = 9, max = 9, group = GroupType.ONLYMOBILE)
        assertTrue(FormHelper.validateField(phone))
        // validateField strips the spaces from the mobile number in place: the nine digits meet
        // min and max 9, and the field's value stays changed afterwards.
        assertEquals("500600700", phone.value)
    }

    @Test
    fun taxNumberChecksum() {
        // By the standard NIP checksum, the first nine digits weighted 6,5,7,2,3,4,5,6,7 sum to
        // 118, and 118 mod 11 is 8, the last digit. A last digit of 7 fails, and so do nine
        // digits.
        assertTrue(FormHelper.validateField(field(FieldType.NIP, "1234563218")))
        assertFalse(FormHelper.validateField(field(FieldType.NIP, "1234563217")))
        assertFalse(FormHelper.validateField(field(FieldType.NIP, "123456321")))
    }

    @Test
    fun formIsValidOnlyWithNoErrorAndAValidZipCode() {
        val form = listOf(field(FieldType.NAME, "Anna"), field(FieldType.CITY, ""))
        // The verdict is false because the city is empty, and only the returned copies carry the
        // error flags.
        val (valid, marked) = FormHelper.validateAllFields(form)
        assertFalse(valid)
        assertEquals(listOf(false, true), marked.map { it.error })
        // The input fields stay unmarked, so callers must use the returned list to show the
        // errors.
        assertEquals(listOf(false, false), form.map { it.error })
        // zipCodeIsValid set to false makes the form invalid even when every field passes.
        assertFalse(FormHelper.validateAllFields(listOf(field(FieldType.NAME, "Anna")), zipCodeIsValid = false).first)
        // the first field only is marked, but the whole form is judged
        val (partly, firstMarked) = FormHelper.validateAllFields(listOf(field(FieldType.NAME, ""), field(FieldType.CITY, "")), checkTo = 1)
        assertFalse(partly)
        // The second empty field keeps its error false because it lies beyond checkTo.
        assertEquals(listOf(true, false), firstMarked.map { it.error })
    }
}
