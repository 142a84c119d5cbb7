/*
 * Gives the expected-child flow with a summary appended: selection, expected child and agreements,
 * then SUMMARY_STEP at progress 4 instead of a jump to FINISH_RESULT_OK_STEP, which has no entry
 * here. Callers move between steps by following nextStep and previousStep out of each entry they
 * look up. FINISH_STEP loops to itself.
 */
package pl.com.ralmetra.centauros.rossne.domain

class RossneExpectedChildWithSummaryPath: RossnePath {
    /**
     * Equals SUMMARY_STEP's progress; the expected-child table without a summary stops at 3.
     */
    override val stepsCount: Int
        get() = 4

    /**
     * A fresh map on every read. The save and remove flags sit on EXPECTED_CHILD_STEP and
     * AGREEMENTS_STEP, as in the table without a summary. Both links out of SUMMARY_STEP go to
     * FINISH_STEP, so agreements cannot be reached by going back from it.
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
                    nextStep = RossneStep.AGREEMENTS_STEP,
                    previousStep = RossneStep.PARENT_SELECT_STEP,
                    shouldSaveChildOnNext = true
                )
            ),
            Pair(
                RossneStep.AGREEMENTS_STEP,
                RossneStepData(
                    currentStepProgress = 3,
                    currentStep = RossneStep.AGREEMENTS_STEP,
                    nextStep = RossneStep.SUMMARY_STEP,
                    previousStep = RossneStep.EXPECTED_CHILD_STEP,
                    shouldRemoveChildOnPrevious = true
                )
            ),
            Pair(
                RossneStep.SUMMARY_STEP,
                RossneStepData(
                    currentStepProgress = 4,
                    currentStep = RossneStep.SUMMARY_STEP,
                    nextStep = RossneStep.FINISH_STEP,
                    previousStep = RossneStep.FINISH_STEP
                )
            )
        )
}
