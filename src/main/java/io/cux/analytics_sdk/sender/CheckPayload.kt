/*
 * Carries an action name and data map, tagged for Payload as "check".
 */
package io.cux.analytics_sdk.sender

class CheckPayload(
    val action: String,
    val data: Map<String, Any>,
) : Payload("check")
