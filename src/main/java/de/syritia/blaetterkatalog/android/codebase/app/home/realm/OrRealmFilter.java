/*
 * Combines its filters with OR inside one query group, calling or() between each pair: filters A,
 * B and C yield (A or B or C).
 */
package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import io.realm.RealmQuery;

import java.util.List;

public class OrRealmFilter implements RealmFilter {

    private final List<RealmFilter> mFilters;

    public OrRealmFilter(List<RealmFilter> pFilters) {
        this.mFilters = pFilters;
    }

    @Override
    public void applyFilter(RealmQuery pQuery) {
        pQuery.beginGroup();
        for (int i = 0; i < mFilters.size(); i++) {
            mFilters.get(i).applyFilter(pQuery);
            if (i < mFilters.size()-1) {
                pQuery.or();
            }
        }
        pQuery.endGroup();
    }
}
