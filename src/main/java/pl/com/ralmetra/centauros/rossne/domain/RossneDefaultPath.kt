/*
 * Provides a two-entry table holding only FINISH_STEP and PARENT_SELECT_STEP. PARENT_SELECT_STEP's
 * nextStep points to itself, so following nextStep never moves past selection, and going back
 * reaches FINISH_STEP.
 */
package pl.com.ralmetra.centauros.rossne.domain

class RossneDefaultPath: RossnePath {
    override val stepsCount: Int
        get() = 8

    /**
     * Every step other than these two gives null from get.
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
                    nextStep = RossneStep.PARENT_SELECT_STEP,
                    previousStep = RossneStep.FINISH_STEP
                )
            )
        )
}
