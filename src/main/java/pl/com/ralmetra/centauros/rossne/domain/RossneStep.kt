/*
 * Every step identifier a path can key on; no table uses all ten.
 */
package pl.com.ralmetra.centauros.rossne.domain

enum class RossneStep {
    FINISH_STEP,
    FINISH_RESULT_OK_STEP,
    PARENT_SELECT_STEP,
    EXPECTED_CHILD_STEP,
    CHILD_NAME_STEP,
    CHILD_BIRTH_DATE_STEP,
    CHILD_GENDER_STEP,
    ANOTHER_CHILD_STEP,
    AGREEMENTS_STEP,
    SUMMARY_STEP
}
