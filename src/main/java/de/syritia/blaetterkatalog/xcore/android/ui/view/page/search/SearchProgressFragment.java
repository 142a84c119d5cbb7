/*
 * Shows the search_progress_fragment layout while executeSearch waits for results; it keeps no
 * state, and the empty public constructor lets the framework recreate it.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import de.syritia.blaetterkatalog.xcore.android.R;

public class SearchProgressFragment extends Fragment {

    public SearchProgressFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_progress_fragment, container, false);
    }
}
