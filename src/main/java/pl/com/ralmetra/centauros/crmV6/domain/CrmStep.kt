/*
 * Screens of the CRM flow. FINISH_STEP also marks the end of the flow and stands in where a step
 * has no previous step.
 */
package pl.com.ralmetra.centauros.crmV6.domain

enum class CrmStep {
    FINISH_STEP,
    NAME_STEP,
    GENDER_STEP,
    BIRTH_DATE_STEP,
    PHONE_NUMBER_STEP,
    PHONE_VERIFICATION_STEP,
    AGREEMENTS_STEP,
    SUMMARY_STEP,
    WELCOME_STEP
}
