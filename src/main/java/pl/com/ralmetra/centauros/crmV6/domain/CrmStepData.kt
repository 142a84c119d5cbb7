/*
 * Gives one step's progress position in the flow, along with the steps that come before and after
 * it.
 */
package pl.com.ralmetra.centauros.crmV6.domain

data class CrmStepData(val currentStepProgress: Int,
                       val currentStep: CrmStep,
                       val nextStep: CrmStep,
                       val previousStep: CrmStep)
