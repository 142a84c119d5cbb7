package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import hn.RealmModuleBase;

import io.realm.annotations.RealmModule;

/**
 * The body is empty, so anything this module provides comes from RealmModuleBase.
 */
@RealmModule
public class CommonRealmModule extends RealmModuleBase {
}
