/*
 * Registration request body combining the chosen user name, both tokens and the anonymization
 * agreements.
 */
package co.lorralor.pointsavatar.service.authentication.model

import co.lorralor.pointsavatar.common.model.user.AnonymizationOptions

data class RegistrationBody(
    val userName: String,
    val externalToken: String,
    val registrationToken: String,
    val agreements: AnonymizationOptions,
)
