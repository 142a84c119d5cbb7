/*
 * Shows a share fragment for a catalog page. createIntent supplies the catalog name, URL, id,
 * current page id, page count and a flag. onCreate calls restoreState, which fills the six
 * protected fields from the intent extras first and falls back to the saved state bundle key by
 * key. onSaveInstanceState writes the same fields back under the same keys. showShareFragment
 * builds the fragment with the flag and passes the other five values through setters, but only
 * when no fragment tagged shareFragment exists. The read helpers and fields are protected, so
 * subclasses can reach them.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.share;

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

public class ShareActivity extends AppCompatActivity {

    public static Intent createIntent(Context context, String title, String link, String catalogId, String currentPage, int numPages, Boolean bkboEnabled) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra(CATALOG_NAME_KEY, title);
        intent.putExtra(CATALOG_URL_KEY, link);
        intent.putExtra(CATALOG_ID_KEY, catalogId);
        intent.putExtra(PAGE_ID_KEY, currentPage);
        intent.putExtra(PAGE_AMOUNT_KEY, numPages);
        intent.putExtra(IS_BKBO_KEY, bkboEnabled);

        return intent;
    }

    private static final String CATALOG_NAME_KEY = "CATALOG_NAME";
    private static final String CATALOG_URL_KEY = "CATALOG_URL";
    private static final String CATALOG_ID_KEY = "CATALOG_ID";
    private static final String PAGE_ID_KEY = "PAGE_ID";
    private static final String PAGE_AMOUNT_KEY = "PAGE_AMOUNT";
    private static final String IS_BKBO_KEY = "extraIsBKBO";

    protected String title;
    protected String url;
    protected String catalogId;
    protected String pageId;
    protected int pageAmount;
    protected Boolean bkboEnabled;

    @Inject
    Localizer localizer;

    /**
     * When the intent lacks the key, the fallback dereferences savedInstanceState, so that bundle
     * must not be null then. A missing key in both sources yields false.
     */
    protected Boolean readBooleanExtra(String key, Bundle savedInstanceState){
        if(getIntent() != null && getIntent().hasExtra(key)){
            return getIntent().getBooleanExtra(key, false);
        }else{
            return savedInstanceState.getBoolean(key, false);
        }
    }

    // -666 marks a missing value
    protected int readIntExtra(String key, Bundle savedInstanceState){
        // An extra equal to -666 counts as absent. For example, a page count of -666 passed in
        // would be looked up in the saved bundle instead.
        if(getIntent() != null && getIntent().getIntExtra(key, -666)!=-666){
            return getIntent().getIntExtra(key, -666);
        }else{
            // If the bundle also lacks the key, -666 is returned.
            return savedInstanceState.getInt(key, -666);
        }
    }

    protected String readStringExtra(String key, Bundle savedInstanceState){
        // A null string extra counts as absent; the bundle fallback returns null when it lacks the
        // key too.
        if(getIntent() != null && getIntent().getStringExtra(key)!=null){
            return getIntent().getStringExtra(key);
        }else{
            return savedInstanceState.getString(key);
        }
    }

    protected void restoreState(Bundle savedInstanceState) {
        title = readStringExtra(CATALOG_NAME_KEY, savedInstanceState);
        url = readStringExtra(CATALOG_URL_KEY, savedInstanceState);
        catalogId = readStringExtra(CATALOG_ID_KEY, savedInstanceState);
        pageId = readStringExtra(PAGE_ID_KEY, savedInstanceState);
        pageAmount = readIntExtra(PAGE_AMOUNT_KEY, savedInstanceState);
        bkboEnabled = readBooleanExtra(IS_BKBO_KEY, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInjector.getComponent().inject(this);

        // restoreState must run before showShareFragment, which reads the fields it fills.
        restoreState(savedInstanceState);
        setContentView(R.layout.single_fragment_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(localizer.translate(R.string.share_panel_title));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        showShareFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    protected void showShareFragment() {
        // When the fragment already exists after recreation, the freshly restored fields are not
        // pushed into it again.
        if(getSupportFragmentManager().findFragmentByTag("shareFragment") == null) {
            ShareFragment shareFragment = ShareFragment.newInstance(false, bkboEnabled);

            shareFragment.setCatalogName(title);
            shareFragment.setCatalogUrl(url);
            shareFragment.setCatalogId(catalogId);
            shareFragment.setPageId(pageId);
            shareFragment.setPageAmount(pageAmount);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, shareFragment, "shareFragment");
            ft.commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(CATALOG_NAME_KEY, title);
        outState.putString(CATALOG_URL_KEY, url);
        outState.putString(CATALOG_ID_KEY, catalogId);
        outState.putString(PAGE_ID_KEY, pageId);
        outState.putInt(PAGE_AMOUNT_KEY, pageAmount);
        // putBoolean takes a primitive, so bkboEnabled must be non-null here. readBooleanExtra
        // never returns null, so once restoreState has run the field is set.
        outState.putBoolean(IS_BKBO_KEY, bkboEnabled);
        super.onSaveInstanceState(outState);
    }
}
