/*
 * Defines a flow of parent selection, an expected-child step, then the full child-details sequence
 * of name, birth date and gender, an another-child step, agreements and FINISH_RESULT_OK_STEP. It
 * is the expected-child flow with the already-parent steps placed between EXPECTED_CHILD_STEP and
 * AGREEMENTS_STEP. Because of that, every progress number from CHILD_NAME_STEP on is one higher
 * than in the already-parent table: CHILD_NAME_STEP has 3 here and 2 there. Callers navigate by
 * reading an entry and following its nextStep or previousStep. Both finish steps loop to
 * themselves at progress 0.
 */
package pl.com.ralmetra.centauros.rossne.domain

class RossneParentExpectedChildPath: RossnePath {
    /**
     * Equals AGREEMENTS_STEP's progress of 7: selection is 1, the expected child is 2, and five
     * more steps lead up to agreements.
     */
    override val stepsCount: Int
        get() = 7

    /**
     * Rebuilt on each read. There are two save points, EXPECTED_CHILD_STEP and CHILD_GENDER_STEP.
     * The step right after each one, CHILD_NAME_STEP and ANOTHER_CHILD_STEP, carries the
     * remove-on-previous flag, so each flag pair spans one forward edge. For example, stepping
     * back from CHILD_NAME_STEP lands on EXPECTED_CHILD_STEP and crosses the edge of the first
     * pair.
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
                    nextStep = RossneStep.FINISH_RESULT_OK_STEP,
                    previousStep = RossneStep.ANOTHER_CHILD_STEP
                )
            )
        )
}
