/*
 * Contract for every path: a table of steps plus a progress total.
 */
package pl.com.ralmetra.centauros.rossne.domain

interface RossnePath {
    val stepsCount: Int

    val stepsMap: Map<RossneStep, RossneStepData>
}
