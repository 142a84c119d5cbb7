/*
 * Builds the ordered step table for the CRM flow from two flags, which decide whether the welcome
 * screen and the name screen are included. Each call to getStepsMap rebuilds the table. Every
 * entry holds that step's progress position and its next and previous steps. getFirstStep and
 * getStepsCount take their answers straight from the same two flags.
 */
package pl.com.ralmetra.centauros.crmV6.domain

class CrmStepPath(private val welcomeStep: Boolean,
                  private val nameStep: Boolean) : CrmPath {


    /**
     * The counts come from the flags, not from the map: 7 with both optional steps, 5 with
     * neither, and 6 with exactly one.
     */
    override fun getStepsCount(): Int = if (welcomeStep && nameStep) 7 else if (!welcomeStep && !nameStep) 5 else 6

    /**
     * Builds a new map on every call, so no two callers ever get the same map instance.
     */
    override fun getStepsMap(): Map<CrmStep, CrmStepData> = prepareStepList()

    /**
     * Picks the earliest included step: welcome if it is enabled, otherwise name if it is enabled,
     * otherwise gender.
     */
    override fun getFirstStep(): CrmStep {
        return if (welcomeStep) CrmStep.WELCOME_STEP else if (nameStep) CrmStep.NAME_STEP else CrmStep.GENDER_STEP
    }

    /**
     * Each entry's progress is the map size just before that entry is inserted, so the order of
     * the inserts sets the numbering. With both flags the result is FINISH 0, WELCOME 1, NAME 2,
     * GENDER 3, and so on up to SUMMARY 8. With neither flag, GENDER gets 1 and SUMMARY gets 6.
     */
    private fun prepareStepList(): Map<CrmStep, CrmStepData> {
        val stepList = mutableMapOf<CrmStep, CrmStepData>()
        // FINISH_STEP is inserted first, so it takes progress 0, and it points to itself as both
        // next and previous.
        stepList[CrmStep.FINISH_STEP] = CrmStepData(
                currentStepProgress = stepList.size,
                currentStep = CrmStep.FINISH_STEP,
                nextStep = CrmStep.FINISH_STEP,
                previousStep = CrmStep.FINISH_STEP)

        // Only the optional steps that are enabled are inserted. Welcome links to name when both
        // are present; otherwise it goes straight to gender.
        if (welcomeStep && nameStep) {
            stepList[CrmStep.WELCOME_STEP] = CrmStepData(
                    currentStepProgress = stepList.size,
                    currentStep = CrmStep.WELCOME_STEP,
                    nextStep = CrmStep.NAME_STEP,
                    previousStep = CrmStep.FINISH_STEP)

            stepList[CrmStep.NAME_STEP] = CrmStepData(
                    currentStepProgress = stepList.size,
                    currentStep = CrmStep.NAME_STEP,
                    nextStep = CrmStep.GENDER_STEP,
                    previousStep = CrmStep.FINISH_STEP)
        } else if (welcomeStep && !nameStep) {
            stepList[CrmStep.WELCOME_STEP] = CrmStepData(
                    currentStepProgress = stepList.size,
                    currentStep = CrmStep.WELCOME_STEP,
                    nextStep = CrmStep.GENDER_STEP,
                    previousStep = CrmStep.FINISH_STEP)
        } else if (!welcomeStep && nameStep) {
            stepList[CrmStep.NAME_STEP] = CrmStepData(
                    currentStepProgress = stepList.size,
                    currentStep = CrmStep.NAME_STEP,
                    nextStep = CrmStep.GENDER_STEP,
                    previousStep = CrmStep.FINISH_STEP)
        }
        stepList[CrmStep.GENDER_STEP] = CrmStepData(
                currentStepProgress = stepList.size,
                currentStep = CrmStep.GENDER_STEP,
                nextStep = CrmStep.BIRTH_DATE_STEP,
                previousStep = CrmStep.FINISH_STEP)
        stepList[CrmStep.BIRTH_DATE_STEP] = CrmStepData(
                currentStepProgress = stepList.size,
                currentStep = CrmStep.BIRTH_DATE_STEP,
                nextStep = CrmStep.PHONE_NUMBER_STEP,
                previousStep = CrmStep.GENDER_STEP)
        stepList[CrmStep.PHONE_NUMBER_STEP] = CrmStepData(
                currentStepProgress = stepList.size,
                currentStep = CrmStep.PHONE_NUMBER_STEP,
                nextStep = CrmStep.PHONE_VERIFICATION_STEP,
                previousStep = CrmStep.BIRTH_DATE_STEP)
        stepList[CrmStep.PHONE_VERIFICATION_STEP] = CrmStepData(
                currentStepProgress = stepList.size,
                currentStep = CrmStep.PHONE_VERIFICATION_STEP,
                nextStep = CrmStep.AGREEMENTS_STEP,
                previousStep = CrmStep.PHONE_NUMBER_STEP)
        stepList[CrmStep.AGREEMENTS_STEP] = CrmStepData(
                currentStepProgress = stepList.size,
                currentStep = CrmStep.AGREEMENTS_STEP,
                nextStep = CrmStep.SUMMARY_STEP,
                previousStep = CrmStep.PHONE_NUMBER_STEP)
        stepList[CrmStep.SUMMARY_STEP] = CrmStepData(
                currentStepProgress = stepList.size,
                currentStep = CrmStep.SUMMARY_STEP,
                nextStep = CrmStep.FINISH_STEP,
                previousStep = CrmStep.FINISH_STEP)

        return stepList
    }

    companion object {
        /**
         * Builds a path with both the welcome step and the name step. CrmStepsManager uses it
         * until init replaces it.
         */
        fun defaultCRMStepPath(): CrmPath = CrmStepPath(true, true)
    }
}
