/*
 * Opens a screen that shows one additional-content fragment for a URL handed in by the caller.
 * createIntent stores the URL as an extra. onCreate injects dependencies, sets up the toolbar with
 * a translated title and an up arrow, then reads the URL back and passes it to
 * showContentFragment. The fragment is added only when none with its tag exists, so after the
 * system recreates the activity the restored fragment is kept rather than replaced. Tapping up
 * just finishes the activity, with no result set.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.additionalcontent;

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

public class AdditionalContentActivity extends AppCompatActivity {

    @Inject
    Localizer localizer;

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, AdditionalContentActivity.class);
        // The key must match the one read in onCreate; a null url is stored and later passed to
        // the fragment as null.
        intent.putExtra("additionalContentUrl", url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the title is set, because localizer stays null until then.
        AppInjector.getComponent().inject(this);
        setContentView(R.layout.single_fragment_activity);

        String url = getIntent().getStringExtra("additionalContentUrl");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(localizer.translate(R.string.additional_content_panel_title));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        showContentFragment(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showContentFragment(String url) {
        if(getSupportFragmentManager().findFragmentByTag("additionalContentFragment") == null) {
            AdditionalContentFragment contentFragment = AdditionalContentFragment.newInstance(url);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, contentFragment, "additionalContentFragment");
            ft.commit();
        }
    }

}
