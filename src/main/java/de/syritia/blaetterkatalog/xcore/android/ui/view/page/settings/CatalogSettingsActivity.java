/*
 * Hosts the catalog settings screen in a single-fragment layout and places a
 * CatalogSettingsFragment in its container. It makes the toolbar the action bar, with a translated
 * title and an up arrow. The fragment is added under the tag "settingsFragment" only when no
 * fragment with that tag exists, so an instance that the fragment manager restores after
 * recreation is kept rather than doubled. Pressing up ends the activity with RESULT_CANCELED.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import dagger.android.support.DaggerAppCompatActivity;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Inject;

public class CatalogSettingsActivity extends DaggerAppCompatActivity
{
    @Inject
    XCoreTranslator xCoreTranslator;

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        // DaggerAppCompatActivity injects xCoreTranslator during this call, so the translate call
        // below must stay after it.
        super.onCreate( savedInstanceState );

        setContentView( R.layout.single_fragment_activity );


        // set ActionBar
        setSupportActionBar( (Toolbar)findViewById( R.id.toolbar ) );
        setTitle( xCoreTranslator.translate( "app_settings_section_view_sub_header" ) );

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is enabled only when an action bar
        // exists.
        if( actionBar != null ) actionBar.setDisplayHomeAsUpEnabled( true );

        attachFragmentIfNotExists();

    }

    private void attachFragmentIfNotExists()
    {
        final Fragment fragmentManager = getSupportFragmentManager().findFragmentByTag( "settingsFragment" );
        // The tag must match the one used in replace below, or each recreation would add a new
        // fragment.
        if( fragmentManager == null )
        {
            CatalogSettingsFragment catalogSettingsFragment = CatalogSettingsFragment.createInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace( R.id.fragment_container, catalogSettingsFragment, "settingsFragment" )
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        int idItem = item.getItemId();
        if( idItem == android.R.id.home ) // back button
        {
            // A caller that started this activity for a result receives a cancel.
            setResult( RESULT_CANCELED );
            finish();
            return true;
        }
        return super.onOptionsItemSelected( item );
    }

    public static Intent createStartIntent( Context context ) { return new Intent( context, CatalogSettingsActivity.class ); }
}
