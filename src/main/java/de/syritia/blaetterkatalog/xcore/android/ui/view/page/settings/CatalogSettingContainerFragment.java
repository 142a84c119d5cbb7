/*
 * Builds the catalog settings container view: it inflates the settings layout, makes its
 * side-panel header visible and sets the header label to the translated settings sub-header text.
 * The DaggerFragment base injects the translator field during attach, so the field is already set
 * when onCreateView runs.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Inject;

public class CatalogSettingContainerFragment extends DaggerFragment
{
    public static final String TAG = "xcore_catalogsettingscontainer_fragment";

    /**
     * Set by CatalogSettingContainerFragment_MembersInjector and read only in onCreateView for the
     * header label.
     */
    @Inject
    XCoreTranslator xCoreTranslator;

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
    }


    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View layout = inflater.inflate(R.layout.catalog_settings_fragment, container, false);

        // Header
        final View header = layout.findViewById( R.id.side_panel_header );
        // Forces the header visible whatever visibility the layout gives it.
        header.setVisibility( View.VISIBLE );
        ( (TextView)header.findViewById( R.id.side_panel_header_label ) ).setText( xCoreTranslator.translate( "app_settings_section_view_sub_header" ) );

        return layout;
    }


    public static CatalogSettingContainerFragment createInstance() { return new CatalogSettingContainerFragment(); }

}
