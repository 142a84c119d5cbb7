/*
 * Ordered registration steps, where stepNumber sets the progress bar and FINISH_STEP is 0.
 */
package pl.com.ralmetra.centauros.registration

enum class RegistrationStep(val stepNumber: Int) {
    FINISH_STEP(0),
    EMAIL_STEP(1),
    PASSWORD_STEP(2),
    AGREEMENTS_STEP(3),
    ACTIVATION_LINK_STEP(4),
}
