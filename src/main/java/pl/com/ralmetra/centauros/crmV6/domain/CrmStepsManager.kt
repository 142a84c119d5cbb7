/*
 * Holds the active step path and answers step lookups from it. The default path includes both
 * optional steps, so init must run before any lookup meant for a particular user.
 */
package pl.com.ralmetra.centauros.crmV6.domain

import javax.inject.Inject

class CrmStepsManager @Inject constructor() {
    private var path = CrmStepPath.defaultCRMStepPath()

    fun init(isUserHaveName: Boolean, showWelcomeView: Boolean) {
        // showWelcomeView becomes the first constructor flag and isUserHaveName the second, the
        // reverse of this method's parameter order.
        path = CrmStepPath(showWelcomeView, isUserHaveName)
    }

    /**
     * A step missing from the path falls back to the first step's data.
     */
    fun getStepData(step: CrmStep): CrmStepData = path.getStepsMap()[step] ?: getFirstStep()

    fun getFirstStep(): CrmStepData = path.getStepsMap()[path.getFirstStep()]
            ?: CrmStepData(0, CrmStep.WELCOME_STEP, CrmStep.GENDER_STEP, CrmStep.FINISH_STEP)

    fun getStepsCount(): Int = path.getStepsCount()
}
