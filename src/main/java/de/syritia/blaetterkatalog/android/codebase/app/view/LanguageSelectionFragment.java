/*
 * Shows either the display languages or the catalog languages from the Localizer as a selectable
 * list, and makes a tap set the current language of the matching provider. onCreateView fills the
 * list, the selected index and the adapter in a fixed order, then attaches the adapter and sets up
 * the headline. The list and the index are saved to and restored from the instance state, so the
 * same entries and selection come back after recreation. The type and the title flag come from the
 * arguments set by createInstance, and onCreate fails when the arguments are absent. The bus
 * registration is held only between onResume and onPause.
 */
package de.syritia.blaetterkatalog.android.codebase.app.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Bus;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.android.codebase.app.Named;
import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.CatalogLanguageSpec;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.DisplayLanguageSpec;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.LocalizationSpec;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LanguageSelectionFragment extends DaggerFragment implements LanguageSelectionAdapter.SelectionListener {
    private static final String KEY_TYPE = "type";
    private static final String KEY_SHOW_TITLE = "showTitle";
    private static final String LANGUAGE_LIST = "languageList";
    private static final String LANGUAGE_LIST_INDEX = "languageListIndex";
    @Inject
    Localizer localizer;
    @Inject
    Bus bus;
    private RecyclerView languageListView;
    private LanguageSelectionAdapter languageSelectionAdapter;
    private Type type;
    private TextView fragmentTitleTextView;
    private Boolean showTitle;
    /**
     * Position of the current language in languageList, or -1 when it is not in the list; it is
     * the only selection state saved across recreation.
     */
    private int selectedLanguageListViewIndex;
    /**
     * Holds the specs exactly as the adapter wraps them, so an index here is also the adapter
     * position.
     */
    private List<? extends LocalizationSpec> languageList;

    @Inject
    @Named("localizationStoragePlace")
    File localizationDir;

    public enum Type {
        DISPLAY_LANGUAGE,
        CATALOG_LANGUAGE,
    }

    /**
     * showTitle is unboxed by putBoolean, so it must not be null.
     */
    public static LanguageSelectionFragment createInstance(final Type type, final Boolean showTitle) {
        LanguageSelectionFragment fragment = new LanguageSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, type);
        bundle.putBoolean(KEY_SHOW_TITLE, showTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both keys are written only when a list exists, so a restore finds either both or
        // neither.
        if (languageList != null) {
            outState.putParcelableArrayList(LANGUAGE_LIST, new ArrayList<>(languageList));
            outState.putInt(LANGUAGE_LIST_INDEX, selectedLanguageListViewIndex);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle == null) {
            throw new RuntimeException("missing fragment arguments");
        }
        type = (Type)bundle.getSerializable(KEY_TYPE);
        showTitle = bundle.getBoolean(KEY_SHOW_TITLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every register in onResume is matched by an unregister in onPause.
        if (bus != null) {
            bus.register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bus != null) {
            bus.unregister(this);
        }
    }

    @Override
    public void onItemSelected(LocalizationSpec selectedLanguage, LocalizationSpec previouslySelectedLanguage) {
        if (selectedLanguage instanceof CatalogLanguageSpec) {
            localizer.getCatalogLanguageProvider().setCurrentLanguage((CatalogLanguageSpec) selectedLanguage);
            selectedLanguageListViewIndex = languageList.indexOf(selectedLanguage);
        } else if (selectedLanguage instanceof DisplayLanguageSpec) {
            localizer.getDisplayLanguageProvider().setCurrentLanguage((DisplayLanguageSpec) selectedLanguage);
            selectedLanguageListViewIndex = languageList.indexOf(selectedLanguage);
        } else {
            languageSelectionAdapter.setSelectedItem(previouslySelectedLanguage);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.localization_fragment_language_selector, container, false);
        setupLanguageList(savedInstanceState);
        setupSelectedLanguageListViewIndex(savedInstanceState);
        setupLanguageSelectionAdapter(savedInstanceState);
        setupListView(rootView, savedInstanceState);
        showTitleIfActive(rootView);
        return rootView;
    }

    private void setupLanguageSelectionAdapter(final Bundle savedInstanceState) {
        // When the view is recreated while the fragment instance survives, languageListView still
        // refers to the old list. Its adapter is then reused instead of a new one being built.
        if (languageListView != null && languageListView.getAdapter() instanceof LanguageSelectionAdapter) {
            languageSelectionAdapter = (LanguageSelectionAdapter) languageListView.getAdapter();
        } else {
            if (languageList == null) {
                setupLanguageList(savedInstanceState);
            }
            languageSelectionAdapter = new LanguageSelectionAdapter(languageList, this, localizationDir);
        }

        // A negative index is looked up again from the provider's current language. An index
        // outside the list selects nothing.
        if (selectedLanguageListViewIndex < 0) {
            setupSelectedLanguageListViewIndex(savedInstanceState);
        }
        if (selectedLanguageListViewIndex >= 0 && selectedLanguageListViewIndex < languageList.size()) {
            languageSelectionAdapter.setSelectedItem(languageList.get(selectedLanguageListViewIndex));
        }
    }

    /**
     * A saved index wins over the provider's current language, so the selection made before
     * recreation comes back. indexOf gives -1 when the current language is not among the listed
     * ones.
     */
    private void setupSelectedLanguageListViewIndex(final Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(LANGUAGE_LIST_INDEX)) {
            selectedLanguageListViewIndex = savedInstanceState.getInt(LANGUAGE_LIST_INDEX);
        } else {
            selectedLanguageListViewIndex = -1;
            if (languageList == null) {
                setupLanguageList(savedInstanceState);
            }
            switch (type) {
                case DISPLAY_LANGUAGE:
                    selectedLanguageListViewIndex = languageList.indexOf(localizer.getDisplayLanguageProvider().getCurrentDisplayLanguage());
                    break;
                case CATALOG_LANGUAGE:
                    selectedLanguageListViewIndex = languageList.indexOf(localizer.getCatalogLanguageProvider().getCurrentCatalogLanguage());
                    break;
                default:
                    throw new RuntimeException("Unknown language-type: " + type.toString());
            }
        }
    }

    /**
     * The headline is optional in the layout. When present, it shows a translated title, using the
     * language title for the display type and the country title for the catalog type, or it is
     * hidden when showTitle is false.
     */
    private void showTitleIfActive(final View viewRoot) {
        if (viewRoot != null && viewRoot.findViewById(R.id.localization_language_selector_headline) instanceof TextView) {
            fragmentTitleTextView = (TextView) viewRoot.findViewById(R.id.localization_language_selector_headline);
            if (showTitle) {
                final int key;
                if (type == Type.DISPLAY_LANGUAGE) {
                    key = R.string.language_chooser_title;
                } else {
                    key = R.string.country_chooser_title;
                }
                String title = localizer.getTranslator().translate(key);
                fragmentTitleTextView.setText(title);
            } else {
                fragmentTitleTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A saved list is used as it is, so its entries and order match the saved index even if the
     * provider now returns different languages.
     */
    private void setupLanguageList(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(LANGUAGE_LIST)) {
            languageList = savedInstanceState.getParcelableArrayList(LANGUAGE_LIST);
        } else {
            switch (type) {
                case DISPLAY_LANGUAGE:
                    languageList = getDisplayLanguages();
                    break;
                case CATALOG_LANGUAGE:
                    languageList = getCatalogLanguages();
                    break;
                default:
                    throw new RuntimeException("Unknown language-type: " + type.toString());
            }
        }
    }

    /**
     * Expects a RecyclerView with the list id in the layout and gives it a vertical
     * LinearLayoutManager. The adapter is built here if onCreateView has not built it yet.
     */
    private void setupListView(View rootView, Bundle savedInstanceState) {
        if (rootView != null && rootView.findViewById(R.id.localization_language_selector_list) instanceof RecyclerView) {
            languageListView = (RecyclerView) rootView.findViewById(R.id.localization_language_selector_list);
            languageListView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            languageListView.setLayoutManager(layoutManager);
        }
        if (languageSelectionAdapter == null) {
            setupLanguageSelectionAdapter(savedInstanceState);
        }
        languageListView.setAdapter(languageSelectionAdapter);
    }

    private List<? extends DisplayLanguageSpec> getDisplayLanguages() {
        return localizer.getDisplayLanguageProvider().getLanguages();
    }

    private List<? extends CatalogLanguageSpec> getCatalogLanguages() {
        return localizer.getCatalogLanguageProvider().getLanguages();
    }

}
