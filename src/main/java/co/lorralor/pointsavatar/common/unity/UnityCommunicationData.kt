package co.lorralor.pointsavatar.common.unity

/**
 * The Unity object and the method of it that a message is sent to.
 */
data class UnityCommunicationData(val className: String, val methodName: String)
