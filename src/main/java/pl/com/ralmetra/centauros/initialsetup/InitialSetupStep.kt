/*
 * Defines onboarding steps; stepNumber doubles as the activity's progress-bar position, and
 * stepsCount returns the last index.
 */
package pl.com.ralmetra.centauros.initialsetup

enum class InitialSetupStep(val stepNumber: Int) {
    FINISH_STEP(0), NAME_STEP(1), CRM_STEP(2), ROSSNE_STEP(3), WELCOME_STEP(4), PHOTO_TAKEN_STEP(5);

    companion object {
        fun stepsCount(): Int = values().lastIndex
    }

}
