/*
 * Declares a Realm module that lists no model classes and has no members.
 */
package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import io.realm.annotations.RealmModule;

@RealmModule
public class CommonRealmModule {
}
