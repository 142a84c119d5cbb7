/*
 * Pairs an EnvironmentType with a mainClientsUrlPart string; neither can change.
 */
package co.lorralor.pointsavatar.common.model

data class DynamicEnvironmentTypeModel(
    val environmentTypeModel: EnvironmentType,
    val mainClientsUrlPart: String
)
