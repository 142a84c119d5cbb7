package pl.com.ralmetra.centauros.onboarding

/**
 * What an onboarding page asks of the screen that hosts it.
 */
interface OnboardingActionListener {
    fun goToNextPage()
    fun skipOnboarding()
}
