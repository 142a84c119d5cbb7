/*
 * Shows a page overview list for a catalog and returns the page the user picks. createIntent puts
 * the catalog name in the intent but parks the item list in a static holder instead of an extra.
 * onCreate takes the list out again and passes both values to the page list fragment. A selection
 * comes back through onPageSelected, which returns the item's pageIndex under
 * RESULT_KEY_PAGE_INDEX with RESULT_OK, while the up button finishes with no result set.
 * createIntent has to run before the activity's onCreate, and each stored list is handed out at
 * most once.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.ui.AppInjector;

import java.util.List;

public class OverviewActivity extends AppCompatActivity implements PageListFragment.PageSelectionListener {

    public static final String RESULT_KEY_PAGE_INDEX = "resultKeyPageIndex";
    @Inject
    Localizer localizer;

    // Hands the item list from createIntent over to onCreate; the list is cleared once taken.
    private enum PendingItemsHolder {
        INSTANCE;

        /**
         * A second call returns null until storeItems is called again.
         */
        public static List<OverviewItem> takeItems() {
            List<OverviewItem> result = INSTANCE.items;
            INSTANCE.items = null;
            return result;
        }

        /**
         * A later call overwrites any list not yet taken, so only the list from the most recent
         * createIntent reaches onCreate.
         */
        public static void storeItems(List<OverviewItem> items) {
            INSTANCE.items = items;
        }

        private List<OverviewItem> items;
    }

    public static Intent createIntent(Context context, String catalogName, List<OverviewItem> items) {
        Intent intent = new Intent(context, OverviewActivity.class);
        intent.putExtra("catalogName", catalogName);
        PendingItemsHolder.storeItems(items);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInjector.getComponent().inject(this);
        setContentView(R.layout.single_fragment_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(localizer.translate(R.string.overview_panel_title));
        }

        // On a second onCreate without a fresh createIntent, takeItems yields null. That null only
        // reaches a new fragment if no fragment tagged pageListFragment was restored.
        showPageListFragment(getIntent().getStringExtra("catalogName"), PendingItemsHolder.takeItems());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showPageListFragment(String catalogName, List<OverviewItem> items) {
        if(getSupportFragmentManager().findFragmentByTag("pageListFragment") == null) {
            PageListFragment pageListFragment = PageListFragment.newInstance(catalogName, items, false);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, pageListFragment, "pageListFragment");
            ft.commit();
        }
    }

    @Override
    public void onPageSelected(OverviewItem item) {
        Intent resultIntent = new Intent();
        // Only the page index goes back to the caller, not the whole OverviewItem.
        resultIntent.putExtra(RESULT_KEY_PAGE_INDEX, item.pageIndex);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }
}
