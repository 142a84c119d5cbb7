/*
 * Defines a short flow in which parent selection leads to a single expected-child step, then
 * agreements, then FINISH_RESULT_OK_STEP. Each entry gives the step's progress number and its
 * forward and backward neighbours, and callers follow those links from one lookup to the next. The
 * two finish steps map to themselves at progress 0.
 */
package pl.com.ralmetra.centauros.rossne.domain

class RossneExpectedChildPath: RossnePath {
    /**
     * Matches AGREEMENTS_STEP, the last counted step, at progress 3.
     */
    override val stepsCount: Int
        get() = 3

    /**
     * A fresh map on every read. EXPECTED_CHILD_STEP carries the save-on-next flag and its
     * successor, AGREEMENTS_STEP, carries the remove-on-previous flag, so both flags cover the one
     * edge between them. The child-detail steps have no entries and look up as null.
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
                RossneStep.FINISH_RESULT_OK_STEP,
                RossneStepData(
                    currentStepProgress = 0,
                    currentStep = RossneStep.FINISH_RESULT_OK_STEP,
                    nextStep = RossneStep.FINISH_RESULT_OK_STEP,
                    previousStep = RossneStep.FINISH_RESULT_OK_STEP,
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
                    nextStep = RossneStep.FINISH_RESULT_OK_STEP,
                    previousStep = RossneStep.EXPECTED_CHILD_STEP,
                    shouldRemoveChildOnPrevious = true
                )
            )
        )
}
