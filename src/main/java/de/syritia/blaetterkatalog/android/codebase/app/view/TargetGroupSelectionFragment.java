/*
 * Screen for choosing a target group: it fills a list from the injected Localizer's target group
 * provider and writes taps back to that provider. onCreate reads the showTitle argument set by
 * createInstance. onCreateView loads the list, finds the index of the current group (from saved
 * state or the provider, falling back to 0), builds the adapter with that row marked and attaches
 * it to the RecyclerView. Saved-state keys end with the current catalog language identifier, so a
 * bundle saved under one language is not read after a switch to another.
 * updateSelectedTargetgroupIndex reruns the same setup against a given Localizer.
 */
package de.syritia.blaetterkatalog.android.codebase.app.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.TargetGroupSpec;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class TargetGroupSelectionFragment extends DaggerFragment
        implements TargetGroupSelectionAdapter.SelectionListener {

    // Bundle keys
    private static final String KEY_SHOW_TITLE = "showTitle";
    /**
     * Base names only; the real key is this text, an underscore and the catalog language
     * identifier.
     */
    private static final String TARGET_GROUP_LIST = "targetGroupList";
    private static final String TARGET_GROUP_LIST_INDEX = "targetGroupListIndex";

    // Local Data
    private List<? extends TargetGroupSpec> targetGroupList;
    /**
     * Boxed; filled in onCreate and unboxed in showTitleIfActive, so it must be set before the
     * view is created.
     */
    private Boolean showTitle;
    /**
     * Position in targetGroupList of the row to mark; -1 marks a failed lookup and is replaced by
     * 0 unless the list itself was missing.
     */
    private int selectedTargetGroupListViewIndex;
    private TargetGroupSelectionAdapter targetGroupSelectionAdapter;

    @Inject
    Localizer localizer;

    private TextView fragmentTitleTextView;
    private RecyclerView targetGroupListView;

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        // Saves the index of the provider's current group, not the adapter's marked row; a group
        // not in the list saves -1, which a restore turns into 0.
        var targetGroupLocListViewIndex = TARGET_GROUP_LIST_INDEX + "_" +
                this.localizer.getCurrentCatalogLanguageIdentifier();
        var targetGroupListKey = TARGET_GROUP_LIST + "_" +
                this.localizer.getCurrentCatalogLanguageIdentifier();

        // The raw ArrayList lets the list of TargetGroupSpec pass as the ArrayList of Parcelable
        // that the Bundle call requires.
        var parcelableTargetGroupList = new ArrayList(this.targetGroupList);
        outState.putParcelableArrayList(targetGroupListKey, parcelableTargetGroupList);
        outState.putInt(targetGroupLocListViewIndex, this.targetGroupList.indexOf(
                this.localizer.getTargetGroupProvider().getCurrentTargetGroup()));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        var arguments = this.getArguments();
        // Arguments are required, so the fragment must get them, as createInstance provides;
        // without them creation throws.
        if (arguments != null) {
            this.showTitle = arguments.getBoolean(KEY_SHOW_TITLE);
        } else {
            throw new RuntimeException("missing fragment arguments");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wizard_fragment_target_group, container, false);
        // Order matters: the index lookup reads the list, and the adapter reads the index. The
        // list view field is normally still null at this point, so the adapter is attached later
        // in setupListView.
        setupTargetGroupList(savedInstanceState, null);
        setupSelectedTargetGroupListViewIndex(savedInstanceState, null);
        setupTargetGroupSelectionAdapter(savedInstanceState, null);

        this.setupListView(view, savedInstanceState);
        showTitleIfActive(view);

        return view;
    }

    /**
     * Creates a screen which selects the target group, where showTitle decides whether a title
     * is displayed.
     * @param showTitle Boolean, if a title should be displayed.
     * @return Reference to a new instance of the fragment.
     */
    public static TargetGroupSelectionFragment createInstance(final Boolean showTitle) {
        var fragment = new TargetGroupSelectionFragment();
        var bundle = new Bundle();
        bundle.putBoolean(KEY_SHOW_TITLE, showTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rebuilds list, index and adapter from loc's provider and may change that provider's current
     * group to the marked one; the new adapter is attached only if the list view already exists.
     */
    public void updateSelectedTargetgroupIndex(Localizer loc){
        setupTargetGroupList(null, loc);
        setupSelectedTargetGroupListViewIndex(null, loc);
        setupTargetGroupSelectionAdapter(null, loc);
    }

    private void showTitleIfActive(View viewRoot) {
        // The headline is optional and is handled only if a TextView with that id is in the
        // layout.
        if (viewRoot != null && viewRoot.findViewById(R.id.localization_target_group_selector_headline) instanceof TextView) {
            this.fragmentTitleTextView = viewRoot.findViewById(R.id.localization_target_group_selector_headline);

            if (this.showTitle) {
                final int RES_ID =  R.string.target_group_chooser_title;
                var titleText = this.localizer.getTranslator().translate(RES_ID);
                fragmentTitleTextView.setText(titleText);
            } else {
                fragmentTitleTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Setup of TargetGroupList for language and catalog.
     * @param savedInstanceState Bundle reference which could contain the saved instance of the
     *                           TargetGroupList.
     * @param loc Optional Localizer reference, if NULL the injected Localizer's targetGroupProvider is used.
     */
    private void setupTargetGroupList(Bundle savedInstanceState, Localizer loc) {
        // Saved list wins only if a key for the current language exists; otherwise the list comes
        // from loc's provider when loc is given, else from the injected localizer's.
        if (savedInstanceState != null && savedInstanceState.containsKey(
                TARGET_GROUP_LIST + "_" + this.localizer.getCurrentCatalogLanguageIdentifier())) {
            this.targetGroupList = savedInstanceState.getParcelableArrayList(
                    TARGET_GROUP_LIST + "_" + this.localizer.getCurrentCatalogLanguageIdentifier());
        } else {
            if(loc != null) {
                this.targetGroupList = loc.getTargetGroupProvider().provideCurrentTargetGroups();
            } else {
                this.targetGroupList = this.localizer.getTargetGroupProvider().provideCurrentTargetGroups();
            }
        }
    }

    /**
     * With a saved key, the stored int is used, even -1, which then becomes 0. Without one, the
     * current group is looked up, and not found gives 0. A null list logs an error and returns
     * early, leaving -1.
     */
    private void setupSelectedTargetGroupListViewIndex(final Bundle savedInstanceState, Localizer loc) {
        if (savedInstanceState != null
                && savedInstanceState.containsKey(TARGET_GROUP_LIST_INDEX + "_" +
                    this.localizer.getCurrentCatalogLanguageIdentifier())) {
            this.selectedTargetGroupListViewIndex = savedInstanceState.getInt(
                    TARGET_GROUP_LIST_INDEX + "_" + this.localizer.getCurrentCatalogLanguageIdentifier());
        } else { // set from Localizer
            this.selectedTargetGroupListViewIndex = -1;

            if(this.targetGroupList == null) {
                setupTargetGroupList(savedInstanceState, loc);
            }
            if (this.targetGroupList == null) {
                if (loc != null) {
                    Timber.e("No target groups configured for '%s'.", loc.getCurrentCatalogLanguageIdentifier());
                } else {
                    Timber.e("No target groups configured for '%s'.", this.localizer.getCurrentCatalogLanguageIdentifier());
                }
                return;
            }
            if(loc != null) {
                selectedTargetGroupListViewIndex = targetGroupList.indexOf(
                        loc.getTargetGroupProvider().getCurrentTargetGroup());
            } else {
                selectedTargetGroupListViewIndex = targetGroupList.indexOf(
                        this.localizer.getTargetGroupProvider().getCurrentTargetGroup());
            }
        }

        if (selectedTargetGroupListViewIndex == -1) {
            selectedTargetGroupListViewIndex = 0;
        }
    }

    /**
     * Always reloads the list and builds a fresh adapter on each call.
     */
    private void setupTargetGroupSelectionAdapter(Bundle savedInstanceState, Localizer loc) {
        this.setupTargetGroupList(savedInstanceState, loc);

        this.targetGroupSelectionAdapter = new TargetGroupSelectionAdapter(
                this.targetGroupList, this);

        // Still -1 only after an earlier lookup found no list, so the lookup is tried again here.
        if (this.selectedTargetGroupListViewIndex < 0) {
            this.setupSelectedTargetGroupListViewIndex(savedInstanceState, loc);
        }

        // Marks the row only when the index is in range and its entry is non-null.
        if (this.selectedTargetGroupListViewIndex >= 0
                && this.selectedTargetGroupListViewIndex < this.targetGroupList.size()
                && this.targetGroupList.get(this.selectedTargetGroupListViewIndex) != null) {

            this.targetGroupSelectionAdapter.setSelectedItem(
                    this.targetGroupList.get(this.selectedTargetGroupListViewIndex));

            // Syncs the provider to the marked group when its current group is non-null and not
            // equals to it. Example: if the current group is missing from the list, index 0 is
            // marked and the provider is switched to the first group. A null current group is left
            // unchanged.
            if (loc != null && loc.getTargetGroupProvider() != null) {
                if (loc.getTargetGroupProvider().getCurrentTargetGroup() != null
                        && !loc.getTargetGroupProvider().getCurrentTargetGroup().equals(this.targetGroupList.get(this.selectedTargetGroupListViewIndex))) {
                    loc.getTargetGroupProvider().setCurrentTargetGroup(
                            this.targetGroupList.get(this.selectedTargetGroupListViewIndex));
                }
            } else if(this.localizer != null
                    && this.localizer.getTargetGroupProvider() != null
                    && this.localizer.getTargetGroupProvider().getCurrentTargetGroup() != null
                    && !this.localizer.getTargetGroupProvider().getCurrentTargetGroup().equals(this.targetGroupList.get(this.selectedTargetGroupListViewIndex))) {
                    this.localizer.getTargetGroupProvider().setCurrentTargetGroup(
                            this.targetGroupList.get(this.selectedTargetGroupListViewIndex));
            }
        }

        if (this.targetGroupListView != null) {
            this.targetGroupListView.setAdapter(this.targetGroupSelectionAdapter);
        }
    }

    private void setupListView(View rootView, Bundle savedInstanceState) {
        // Sets up the list only if a RecyclerView with that id is in the layout; setHasFixedSize
        // tells RecyclerView that adapter changes do not alter its own size.
        if (rootView != null && rootView.findViewById(R.id.localization_target_group_selector_list) instanceof RecyclerView) {
            this.targetGroupListView = rootView.findViewById(R.id.localization_target_group_selector_list);
            this.targetGroupListView.setHasFixedSize(true);
            this.targetGroupListView.setLayoutManager(new LinearLayoutManager(
                    this.getContext(), LinearLayoutManager.VERTICAL, false));
        }

        // Builds an adapter only if onCreateView has not already done so.
        if (this.targetGroupSelectionAdapter == null) {
            this.setupTargetGroupSelectionAdapter(savedInstanceState, null);
        }
        this.targetGroupListView.setAdapter(this.targetGroupSelectionAdapter);
    }

    /**
     * Called by Adapter, when a target group is selected.
     * @param selectedTargetGroup Selected TargetGroupSpec.
     * @param previouslySelectedTargetGroup Reference of previously selected TargetGroupSpec.
     */
    @Override
    public void onItemSelected(final TargetGroupSpec selectedTargetGroup,
                               final TargetGroupSpec previouslySelectedTargetGroup) {

        // On a normal tap the adapter has already marked the row, and only the provider is
        // updated. A null group instead moves the mark back to the previous group.
        if (selectedTargetGroup != null) {
            this.localizer.getTargetGroupProvider().setCurrentTargetGroup(selectedTargetGroup);
        } else {
            this.targetGroupSelectionAdapter.setSelectedItem(previouslySelectedTargetGroup);
        }

    }
}
