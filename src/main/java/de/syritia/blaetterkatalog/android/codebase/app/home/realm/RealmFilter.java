/*
 * Filter specialised to Realm queries, the type RealmHome's filter factories return.
 */
package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import de.syritia.blaetterkatalog.android.codebase.app.Filter;

import io.realm.RealmQuery;

public interface RealmFilter extends Filter<RealmQuery> {
}
