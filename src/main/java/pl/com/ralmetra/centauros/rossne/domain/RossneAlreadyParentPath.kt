/*
 * Builds the step table for a flow that goes from parent selection through the child's name, birth
 * date and gender, then an another-child step and agreements, and ends at FINISH_RESULT_OK_STEP.
 * Each entry gives a step its progress number and its forward and backward neighbours. A caller
 * moves through the flow by looking up the current step and following nextStep or previousStep.
 * Both finish steps point to themselves in every direction at progress 0, so following any link
 * from them stays put.
 */
package pl.com.ralmetra.centauros.rossne.domain

/**
 * Stateless: every value comes from getters, so instances are interchangeable.
 */
class RossneAlreadyParentPath: RossnePath {
    /**
     * Equals the highest currentStepProgress in stepsMap: PARENT_SELECT_STEP counts 1 and
     * AGREEMENTS_STEP reaches 6, while the finish steps sit at 0 and are not counted.
     */
    override val stepsCount: Int
        get() = 6

    /**
     * Built anew on every read, so each access allocates a fresh insertion-ordered map and nothing
     * written to it through a cast survives. The save-on-next flag on CHILD_GENDER_STEP and the
     * remove-on-previous flag on ANOTHER_CHILD_STEP sit at the two ends of the single edge between
     * them. Nothing here links ANOTHER_CHILD_STEP back to CHILD_NAME_STEP. Steps not listed, such
     * as EXPECTED_CHILD_STEP or SUMMARY_STEP, give null from get.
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
                    nextStep = RossneStep.FINISH_RESULT_OK_STEP,
                    previousStep = RossneStep.ANOTHER_CHILD_STEP
                )
            )
        )
}
