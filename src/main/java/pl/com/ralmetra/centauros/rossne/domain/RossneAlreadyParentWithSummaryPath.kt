/*
 * Holds the already-parent step table with a summary added at the end: AGREEMENTS_STEP moves on to
 * SUMMARY_STEP instead of FINISH_RESULT_OK_STEP, and FINISH_RESULT_OK_STEP has no entry. Apart
 * from that step and the extra entry, the steps, progress numbers and flags match the table
 * without a summary. A caller looks up the current step and follows nextStep or previousStep.
 * FINISH_STEP links to itself both ways, so it is a fixed point.
 */
package pl.com.ralmetra.centauros.rossne.domain

class RossneAlreadyParentWithSummaryPath: RossnePath {
    /**
     * One more than the table without a summary, matching SUMMARY_STEP's progress of 7.
     */
    override val stepsCount: Int
        get() = 7

    /**
     * Rebuilt on every read. SUMMARY_STEP's previousStep is FINISH_STEP, not AGREEMENTS_STEP, so
     * moving back from the summary lands on FINISH_STEP and does not reopen agreements. A lookup
     * of FINISH_RESULT_OK_STEP here returns null.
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
                    nextStep = RossneStep.CHILD_NAME_STEP,
                    previousStep = RossneStep.FINISH_STEP
                )
            ),
            Pair(
                RossneStep.CHILD_NAME_STEP,
                RossneStepData(
                    currentStepProgress = 2,
                    currentStep = RossneStep.CHILD_NAME_STEP,
                    nextStep = RossneStep.CHILD_BIRTH_DATE_STEP,
                    previousStep = RossneStep.PARENT_SELECT_STEP
                )
            ),
            Pair(
                RossneStep.CHILD_BIRTH_DATE_STEP,
                RossneStepData(
                    currentStepProgress = 3,
                    currentStep = RossneStep.CHILD_BIRTH_DATE_STEP,
                    nextStep = RossneStep.CHILD_GENDER_STEP,
                    previousStep = RossneStep.CHILD_NAME_STEP
                )
            ),
            Pair(
                RossneStep.CHILD_GENDER_STEP,
                RossneStepData(
                    currentStepProgress = 4,
                    currentStep = RossneStep.CHILD_GENDER_STEP,
                    nextStep = RossneStep.ANOTHER_CHILD_STEP,
                    previousStep = RossneStep.CHILD_BIRTH_DATE_STEP,
                    shouldSaveChildOnNext = true
                )
            ),
            Pair(
                RossneStep.ANOTHER_CHILD_STEP,
                RossneStepData(
                    currentStepProgress = 5,
                    currentStep = RossneStep.ANOTHER_CHILD_STEP,
                    nextStep = RossneStep.AGREEMENTS_STEP,
                    previousStep = RossneStep.CHILD_GENDER_STEP,
                    shouldRemoveChildOnPrevious = true
                )
            ),
            Pair(
                RossneStep.AGREEMENTS_STEP,
                RossneStepData(
                    currentStepProgress = 6,
                    currentStep = RossneStep.AGREEMENTS_STEP,
                    nextStep = RossneStep.SUMMARY_STEP,
                    previousStep = RossneStep.ANOTHER_CHILD_STEP
                )
            ),
            Pair(
                RossneStep.SUMMARY_STEP,
                RossneStepData(
                    currentStepProgress = 7,
                    currentStep = RossneStep.SUMMARY_STEP,
                    nextStep = RossneStep.FINISH_STEP,
                    previousStep = RossneStep.FINISH_STEP
                )
            )
        )
}
