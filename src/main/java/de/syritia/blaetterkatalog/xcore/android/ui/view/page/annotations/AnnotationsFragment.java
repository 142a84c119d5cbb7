/*
 * Side panel that lists the current catalog's annotations and handles their deletion. The catalog
 * id and pages come from createInstance or from saved state, and onCreate builds the adapter from
 * the AnnotationManager before onCreateView attaches it. Select and move on a row go to the
 * injected OnAnnotationItemSelectedListener. Delete asks for confirmation, deletes through the
 * manager, posts an AnnotationDeleteEvent on the bus and rebuilds the whole list. Subheader taps
 * toggle their section, and the fragment is registered on the bus only between onResume and
 * onPause.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Bus;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.android.codebase.app.Named;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.event.AnnotationDeleteEvent;
import de.syritia.blaetterkatalog.xcore.binding.Page;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class AnnotationsFragment extends DaggerFragment implements 
	AnnotationsAdapter.OnItemClickListener {

	/**
	 * Bundle keys under which catalog id and pages survive recreation.
	 */
	private static final String KEY_CATALOG_ID = "catalogId";
	private static final String KEY_PAGES = "pages";
	public static final String TAG = "xcore_annotations_fragment";
	private String catalogId;
	private ArrayList<Page> pages;
	@Inject
	XCoreTranslator xCoreTranslator;
	@Inject
	Bus bus;
	@Inject
	@Named("catalogStoragePlace")
	@Nullable
	File catalogStorageDirectory;
	private RecyclerView listView;
	private TextView emptyMessage;
	private AnnotationsAdapter adapter;
	@Inject
	AnnotationManager manager;
	@Inject
	AnnotationsFragment.OnAnnotationItemSelectedListener listener;

	/**
	 * Get new instance of AnnotationsFragment. This method hides the setter methods.
	 *
	 * @param catalogId catalog-ID
	 * @param pages A list of pages.
	 *
	 * @return a new AnnotationsFragment.
	 */
	public static AnnotationsFragment createInstance(String catalogId, ArrayList<Page> pages) {
		// The values go into plain fields rather than fragment arguments, so they outlive
		// recreation only through onSaveInstanceState.
		AnnotationsFragment fragment = new AnnotationsFragment();
		fragment.setCatalogId(catalogId);
		fragment.setPages(pages);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restoring first matters because the adapter content depends on catalogId and pages. On a
		// first creation the bundle is null and the values from createInstance stay.
		restorePropertiesFromBundle(savedInstanceState);
		refreshAdapter();
	}

	/**
	 * Update the adapter.
	 */
	public void refreshAdapter() {
		adapter = getAdapter();
	}

	/**
	 * Get all annotation which are related to the current catalog-ID.
	 *
	 * @return A list of AnnotationListItems.
	 */
	private List<AnnotationListItem> getAnnotations() {
		// Annotations are looked up by the catalog id, and the returned list is handed straight to
		// the adapter, so its order decides how rows group into sections.
		List<AnnotationListItem> result = manager.getAnnotationsForDocumentItemWithExternalId
				(catalogId);
		return result;
	}

	/**
	 * Delete AnnotationListItem.
	 *
	 * @param item list item to delete.
	 */
	private void removeAnnotation(AnnotationListItem item) {
		// The manager deletes the annotation first. The event then carries page id and annotation
		// id so bus subscribers can drop it too.
		manager.deleteAnnotation(item, catalogId, true);
		bus.post(new AnnotationDeleteEvent(item.getPageId(), item.getId()));
	}

	/**
	 * Restore properties from bundle.
	 */
	private void restorePropertiesFromBundle(Bundle bundle) {
		if (bundle != null) {
			// A missing id becomes an empty string, and a missing pages entry leaves pages null.
			catalogId = bundle.getString(KEY_CATALOG_ID, "");
			pages = (ArrayList<Page>) bundle.getSerializable(KEY_PAGES);
		}
	}

	/**
	 * Disable touch-events.
	 */
	private void disableTouchEvents(View v) {
		if (v != null) {
			// Returning true consumes every touch that reaches the panel root, so taps on empty
			// panel space do not fall through to views underneath. Child views still get their
			// touches first.
			v.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return true;
				}
			});
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View result = inflater.inflate(R.layout.annotation_fragment, container, false);
		disableTouchEvents(result);
		View panelHeader = result.findViewById(R.id.side_panel_header);
		panelHeader.setVisibility(View.VISIBLE);
		TextView panelTitle = panelHeader.findViewById(R.id.side_panel_header_label);
		panelTitle.setText(xCoreTranslator.translate("annotation_panel_title"));
		emptyMessage = result.findViewById(R.id.annotations_empty_list_message);
		emptyMessage.setText(xCoreTranslator.translate("combined_panel_no_annotations_hint"));
		listView = result.findViewById(R.id.annotation_list);
		listView.setLayoutManager(getLayoutManager());
		// The adapter was already built in onCreate, so the list has data as soon as it is
		// attached.
		listView.setAdapter(adapter);
		listView.addItemDecoration(new DividerItemDecoration(listView.getContext(), 
				DividerItemDecoration.VERTICAL));
		listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});

		// Has to run after listView and emptyMessage are assigned, since it sets both.
		updateVisibilityStates();
		return result;
	}

	/**
	 * Create a new vertical LinearLayoutManager.
	 *
	 * @return LinearLayoutManager
	 */
	private LinearLayoutManager getLayoutManager() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		return layoutManager;

	}

	/**
	 * Set View visibility depending on how many items exists.
	 */
	private void updateVisibilityStates() {
		// getItemCount counts subheader rows as well, so it is zero only when there are no
		// annotations. A null adapter also shows the empty message.
		if (adapter == null || adapter.getItemCount() <= 0) {
			listView.setVisibility(View.GONE);
			this.emptyMessage.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			this.emptyMessage.setVisibility(View.GONE);
		}
	}

	private void setCatalogId(String catalogId) {
		this.catalogId = catalogId;
	}

	private void setPages(ArrayList<Page> pages) {
		this.pages = pages;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(KEY_CATALOG_ID, catalogId);
		// ArrayList is Serializable, but its Page elements must be too for the bundle to hold
		// them.
		outState.putSerializable(KEY_PAGES, pages);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registration is paired with unregistration in onPause, so events reach the fragment only
		// while it is resumed.
		bus.register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		bus.unregister(this);
	}

	@Override
	public void onItemClicked(AnnotationListItem annotationListItem) {

	}

	@Override
	public void onSubheaderClicked(int position) {
		// The header's row position is turned into a section index and that section is toggled.
		// Example: with rows Page p1, a, b, Page p2, c, position 3 gives section 1.
		if (adapter.isSectionExpanded(adapter.getSectionIndex(position))) {
			adapter.collapseSection(adapter.getSectionIndex(position));
		} else {
			adapter.expandSection(adapter.getSectionIndex(position));
		}
	}

	/**
	 * Implemented by the injected listener, which receives the annotation resolved from a tapped
	 * row.
	 */
	public interface OnAnnotationItemSelectedListener {

		void onAnnotationItemSelected(AnnotationListItem item);

		void onAnnotationItemMoved(AnnotationListItem item);
	}

	/**
	 * Create new instance of AnnotationsAdapter.
	 */
	private AnnotationsAdapter getAdapter() {
		// Runs again on every rebuild, so the manager always holds this fragment's current pages
		// before it is queried.
		manager.setPages(pages);
		adapter = new AnnotationsAdapter(getAnnotations(), new AnnotationsAdapter.AnnotationItemListener() {
			@Override
			public void onSelect(AnnotationListItem item) {
				listener.onAnnotationItemSelected(item);
			}

			@Override
			public void onMove(AnnotationListItem item) {
				listener.onAnnotationItemMoved(item);
			}

			@Override
			public void onDelete(final AnnotationListItem item) {
				// The deletion runs only inside the dialog's click callback, so nothing is removed
				// until the dialog reports a click.
				AnnotationDeleteDialog.
						createAndShow(getContext(), xCoreTranslator, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								manager.setPages(pages);
								// A fresh list is fetched and searched by id plus page id. A match
								// is removed from this local copy, deleted through the manager,
								// and the list is redrawn from a new query.
								List<AnnotationListItem> annotationListItems = getAnnotations();
								Iterator<AnnotationListItem> iterator = annotationListItems.iterator();
								while (iterator.hasNext()) {
									AnnotationListItem annotationListItem = iterator.next();
									if (annotationListItem.getId().equals(item.getId()) && 
											annotationListItem.getPageId().equals(item.getPageId())) {
										iterator.remove();
										removeAnnotation(item);
										redraw();
										updateVisibilityStates();
									}
								}
							}
						});
			}
		}, xCoreTranslator, manager, catalogId, bus);
		adapter.setOnItemClickListener(this);

		return adapter;
	}

	/**
	 * Redraw list and update the data.
	 */
	private void redraw() {
		// getAdapter also replaces the adapter field, so later header toggles and visibility
		// checks see the new adapter. Detaching and reattaching adapter and layout manager resets
		// the RecyclerView, so scroll position and expanded sections start fresh.
		AnnotationsAdapter annotationsAdapter = getAdapter();
		listView.setAdapter(null);
		listView.setLayoutManager(null);
		listView.setAdapter(annotationsAdapter);
		listView.setLayoutManager(getLayoutManager());
		annotationsAdapter.notifyDataSetChanged();
	}

	/**
	 * Exposes the injected manager to callers outside the fragment.
	 */
	public AnnotationManager getManager() {
		return manager;
	}
}
