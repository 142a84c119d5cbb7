/*
 * Names the fifteen variants that setOmnibusPrice branches on, one branch each.
 */
package pl.com.ralmetra.centauros.basic.views.omnibus

internal enum class OmnibusVariantsModel {
    E1, E4, E5, E6, E7, E11, E12, E13, E14, E15, E16, E18, E19, E26, E27
}
