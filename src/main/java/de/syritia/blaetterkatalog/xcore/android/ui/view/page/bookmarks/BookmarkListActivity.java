/*
 * Shows a bookmark list and returns the bookmark the user picks to the caller as an activity
 * result. createIntent passes an initially selected index, which onCreate reads back and hands to
 * the fragment. The fragment reports a choice through onBookmarkSelected, which builds the result
 * intent with SelectionResultBuilder, sets RESULT_OK and finishes. The up button instead sets
 * RESULT_CANCELED. The fragment is created only when no fragment tagged bookmarkListFragment
 * exists yet, so a recreated activity keeps its restored fragment.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks;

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
import de.syritia.blaetterkatalog.android.codebase.app.bookmark.Bookmark;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.ui.AppInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.SelectionResultBuilder;

public class BookmarkListActivity extends AppCompatActivity implements BookmarkListFragment.BookmarkSelectionListener {

    public static final String SELECTED_BOOKMARK_INDEX = "selectedBookmarkIndex";
    @Inject
    Localizer localizer;

    public static Intent createIntent(Context context, int selectedIndex) {
        Intent i = new Intent(context, BookmarkListActivity.class);
        i.putExtra(SELECTED_BOOKMARK_INDEX, selectedIndex);
        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the title is set, since translate is called on the injected
        // localizer.
        AppInjector.getComponent().inject(this);
        setContentView(R.layout.single_fragment_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(localizer.translate(R.string.bookmark_panel_title));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // -1 is the fallback when the intent carries no index, for example one not built by
        // createIntent.
        int selectedIndex = getIntent().getIntExtra(SELECTED_BOOKMARK_INDEX, -1);
        showBookmarkFragment(selectedIndex);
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

    @Override
    public void onBookmarkSelected(Bookmark bookmark) {
        Intent resultIntent = new SelectionResultBuilder(bookmark).build();
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    private void showBookmarkFragment(int selectedIndex) {
        if(getSupportFragmentManager().findFragmentByTag("bookmarkListFragment") == null) {
            BookmarkListFragment bookmarkListFragment = BookmarkListFragment.newInstance(selectedIndex, false);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, bookmarkListFragment, "bookmarkListFragment");
            ft.commit();
        }
    }

}
