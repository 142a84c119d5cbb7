/*
 * Base for persisted events: an action name plus its data map.
 */
package io.cux.analytics_sdk.sender

abstract class PersistPayload(val action: String, val data: Map<String, Any>): Payload(typePersist)
