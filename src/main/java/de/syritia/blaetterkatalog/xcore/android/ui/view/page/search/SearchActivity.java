/*
 * Shows a list of search results on its own screen and returns the chosen page to the caller.
 * Callers build the launch intent with createStartIntent, and onCreate reads those extras back to
 * create the result fragment. Picking a result finishes with RESULT_OK and the page index under
 * RESULT_KEY_PAGE_INDEX. The toolbar's up button finishes with RESULT_CANCELED instead.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import de.syritia.blaetterkatalog.xcore.android.R;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity implements SearchResultFragment.OnSearchResultSelectedListener {

    /**
     * Key of the extra in the result intent; it is public so the caller can read the page index
     * back out.
     */
    public static final String RESULT_KEY_PAGE_INDEX = "resultKeyPageIndex";

    /**
     * Private extra keys: only createStartIntent writes them and only onCreate reads them, so the
     * two must stay in step.
     */
    private static final String KEY_HEADLINE = "keyHeadline";
    private static final String KEY_SEARCH_HITS = "keySearchHits";
    private static final String KEY_SEARCH_RESULTS = "keySearchResults";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.single_fragment_activity);

        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it for the up-arrow setup below.
        setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }

        // A missing hit count falls back to 0, while a missing headline or list passes null on to
        // the fragment.
        attachFragmentIfNotExists(
                getIntent().getStringExtra(KEY_HEADLINE),
                getIntent().getIntExtra(KEY_SEARCH_HITS, 0),
                getIntent().getParcelableArrayListExtra(KEY_SEARCH_RESULTS));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.search_menu, menu);
        return true;
    }

    /**
     * Looks the fragment up by tag first because after a configuration change the fragment manager
     * restores the old fragment, and creating another would stack a duplicate over it.
     */
    private void attachFragmentIfNotExists(final String headline, final int searchHits, final ArrayList<SearchResultListItem> searchResults) {
        String tag = "resultFragment";
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = SearchResultFragment.createInstance(headline, searchHits, searchResults);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, tag).commit();
        }
    }

    @Override // OnSearchResultSelectedListener
    public void onSearchResultSelected(final SearchResultListItem searchResultListItem) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(RESULT_KEY_PAGE_INDEX, searchResultListItem.pageIndex);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and is handled as closing
        // search without a choice.
        int navCloseSearchId = android.R.id.home;
        if (item.getItemId() == navCloseSearchId) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    
    /**
     * Writes the extras under the same keys that onCreate reads; the list goes in as a parcelable
     * array list so it can travel in the intent.
     */
    public static Intent createStartIntent(final Context context, final String headline, final int searchHits, final ArrayList<SearchResultListItem> searchResults) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(KEY_HEADLINE, headline);
        intent.putExtra(KEY_SEARCH_HITS, searchHits);
        intent.putParcelableArrayListExtra(KEY_SEARCH_RESULTS, searchResults);
        return intent;
    }

}
