/*
 * One row of a path table: a progress number, forward and backward neighbours, and per-step flags.
 */
package pl.com.ralmetra.centauros.rossne.domain

data class RossneStepData (
    val currentStepProgress: Int,
    val currentStep: RossneStep,
    val nextStep: RossneStep,
    val previousStep: RossneStep,
    val shouldSaveChildOnNext: Boolean = false,
    val shouldRemoveChildOnPrevious: Boolean = false,
    val isBackEnabled: Boolean = true
)
