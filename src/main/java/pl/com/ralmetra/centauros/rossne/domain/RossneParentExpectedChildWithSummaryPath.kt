/*
 * Gives the expected-child flow combined with the child-details steps, with a summary appended:
 * agreements lead to SUMMARY_STEP at progress 8 instead of FINISH_RESULT_OK_STEP, which is not
 * listed. Apart from that and the extra entry, the steps, progress numbers and save and remove
 * flags match the version without a summary. Navigation works by looking up the current step and
 * following nextStep or previousStep. FINISH_STEP maps to itself in both directions.
 */
package pl.com.ralmetra.centauros.rossne.domain

class RossneParentExpectedChildWithSummaryPath: RossnePath {
    /**
     * Equals SUMMARY_STEP's progress; counting selection as 1, the summary is the eighth numbered
     * step.
     */
    override val stepsCount: Int
        get() = 8

    /**
     * Rebuilt on every read, so each result is an independent snapshot. Both links from
     * SUMMARY_STEP lead to FINISH_STEP, so going back does not revisit agreements. The flags pair
     * the save on EXPECTED_CHILD_STEP with the remove on CHILD_NAME_STEP, and the save on
     * CHILD_GENDER_STEP with the remove on ANOTHER_CHILD_STEP. A lookup of FINISH_RESULT_OK_STEP
     * returns null.
     */
    override val stepsMap: Map<RossneStep, RossneStepData>
        get() = mutableMapOf(
            Pair(
                RossneStep.FINISH_STEP,
                RossneStepData(
                    currentStepProgress = 0,
                    currentStep = RossneStep.FINISH_STEP,
                    nextStep = RossneStep.FINISH_STEP,
                    previousStep = RossneStep.FINISH_STEP,
                )
            ),
            Pair(
                RossneStep.PARENT_SELECT_STEP,
                RossneStepData(
                    currentStepProgress = 1,
                    currentStep = RossneStep.PARENT_SELECT_STEP,
                    nextStep = RossneStep.EXPECTED_CHILD_STEP,
                    previousStep = RossneStep.FINISH_STEP
                )
            ),
            Pair(
                RossneStep.EXPECTED_CHILD_STEP,
                RossneStepData(
                    currentStepProgress = 2,
                    currentStep = RossneStep.EXPECTED_CHILD_STEP,
                    nextStep = RossneStep.CHILD_NAME_STEP,
                    previousStep = RossneStep.PARENT_SELECT_STEP,
                    shouldSaveChildOnNext = true
                )
            ),
            Pair(
                RossneStep.CHILD_NAME_STEP,
                RossneStepData(
                    currentStepProgress = 3,
                    currentStep = RossneStep.CHILD_NAME_STEP,
                    nextStep = RossneStep.CHILD_BIRTH_DATE_STEP,
                    previousStep = RossneStep.EXPECTED_CHILD_STEP,
                    shouldRemoveChildOnPrevious = true
                )
            ),
            Pair(
                RossneStep.CHILD_BIRTH_DATE_STEP,
                RossneStepData(
                    currentStepProgress = 4,
                    currentStep = RossneStep.CHILD_BIRTH_DATE_STEP,
                    nextStep = RossneStep.CHILD_GENDER_STEP,
                    previousStep = RossneStep.CHILD_NAME_STEP
                )
            ),
            Pair(
                RossneStep.CHILD_GENDER_STEP,
                RossneStepData(
                    currentStepProgress = 5,
                    currentStep = RossneStep.CHILD_GENDER_STEP,
                    nextStep = RossneStep.ANOTHER_CHILD_STEP,
                    previousStep = RossneStep.CHILD_BIRTH_DATE_STEP,
                    shouldSaveChildOnNext = true
                )
            ),
            Pair(
                RossneStep.ANOTHER_CHILD_STEP,
                RossneStepData(
                    currentStepProgress = 6,
                    currentStep = RossneStep.ANOTHER_CHILD_STEP,
                    nextStep = RossneStep.AGREEMENTS_STEP,
                    previousStep = RossneStep.CHILD_GENDER_STEP,
                    shouldRemoveChildOnPrevious = true
                )
            ),
            Pair(
                RossneStep.AGREEMENTS_STEP,
                RossneStepData(
                    currentStepProgress = 7,
                    currentStep = RossneStep.AGREEMENTS_STEP,
                    nextStep = RossneStep.SUMMARY_STEP,
                    previousStep = RossneStep.ANOTHER_CHILD_STEP
                )
            ),
            Pair(
                RossneStep.SUMMARY_STEP,
                RossneStepData(
                    currentStepProgress = 8,
                    currentStep = RossneStep.SUMMARY_STEP,
                    nextStep = RossneStep.FINISH_STEP,
                    previousStep = RossneStep.FINISH_STEP
                )
            )
        )

}
