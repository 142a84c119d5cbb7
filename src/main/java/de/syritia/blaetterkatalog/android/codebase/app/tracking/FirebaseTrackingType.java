/*
 * Event names; each constant's name() is the string sent to Firebase Analytics.
 */
package de.syritia.blaetterkatalog.android.codebase.app.tracking;

public enum FirebaseTrackingType {
  BKEvent,
  openScreen
}
