/*
 * Contract for a step flow: how many steps it has, which step comes first, and the links for each
 * step.
 */
package pl.com.ralmetra.centauros.crmV6.domain

interface CrmPath {
    fun getStepsCount(): Int
    fun getStepsMap(): Map<CrmStep, CrmStepData>
    fun getFirstStep(): CrmStep
}
