/*
 * Shows a table of contents for a catalog and returns the chosen entry's page id to the caller.
 * createIntent packs the items as a parcelable list together with the catalog name, page count and
 * selected index. onCreate unpacks them and passes them to TocFragment.createInstance. A selection
 * arrives through onTocItemSelected, which returns item.pageId under RESULT_KEY_PAGE_ID with
 * RESULT_OK, while the up button sets RESULT_CANCELED. Because the list travels inside the intent,
 * it is still available when the activity is recreated.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc;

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

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.CatalogLocalizer;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.ui.AppInjector;

import java.util.ArrayList;

public class TocActivity extends AppCompatActivity implements TocFragment.TocSelectionListener {

    @Inject
    CatalogLocalizer localizer;

    public static final String RESULT_KEY_PAGE_ID = "resultKeyPageId";

    public static Intent createIntent(Context context, String catalogName, int numPages,  ArrayList<TocListItem> items, int selectedIndex) {
        Intent intent = new Intent(context, TocActivity.class);
        // The items ride in the intent as parcelables, so every TocListItem is written into the
        // intent here.
        intent.putParcelableArrayListExtra("tocListItems", items);
        intent.putExtra("catalogName", catalogName);
        intent.putExtra("numPages", numPages);
        intent.putExtra("selectedTocIndex", selectedIndex);
        return intent;
    }

    @Override
    public void onTocItemSelected(TocListItem item) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(RESULT_KEY_PAGE_ID, item.pageId);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the title is set, because the title is translated through
        // the injected localizer.
        AppInjector.getComponent().inject(this);
        setContentView(R.layout.single_fragment_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(localizer.getLocalizer().translate(R.string.contents_panel_title));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ArrayList<TocListItem> listItems =
                getIntent().getParcelableArrayListExtra("tocListItems");
        // Missing extras fall back to 0 pages and index -1, and a missing list arrives as null
        // items.
        showTocFragment(getIntent().getStringExtra("catalogName"), getIntent().getIntExtra("numPages", 0), listItems, getIntent().getIntExtra("selectedTocIndex", -1));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showTocFragment(String catalogName, int numPages, ArrayList<TocListItem> items, int selectedIndex) {
        // The fragment is created only on first launch; a restored fragment tagged tocFragment is
        // kept as it is.
        if(getSupportFragmentManager().findFragmentByTag("tocFragment") == null) {
            TocFragment tocFragment = TocFragment.createInstance(catalogName, numPages, items, selectedIndex);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, tocFragment, "tocFragment");
            ft.commit();
        }
    }
}
