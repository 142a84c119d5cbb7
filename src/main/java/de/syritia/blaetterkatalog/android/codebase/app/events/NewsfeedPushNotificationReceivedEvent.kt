/*
 * Wraps a single news identifier string in an immutable event object.
 */
package de.syritia.blaetterkatalog.android.codebase.app.events

class NewsfeedPushNotificationReceivedEvent(val newsIdentifier: String)
