/*
 * Base type whose only state is a payload type string.
 */
package io.cux.analytics_sdk.sender

abstract class Payload(val payloadType: String)
