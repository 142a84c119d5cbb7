/*
 * A side-panel fragment listing the bookmarks of the current catalog, or a placeholder message
 * when there are none. onCreate builds the BookmarkAdapter from BookmarkProvider for the catalog
 * identifier in XCoreAppSettings, so the injected fields must already be set by then; onCreateView
 * wires that adapter into a one-column grid. Selecting a row goes to the injected
 * OnBookmarkItemSelectedListener, deleting asks for confirmation first, and comment edits are
 * written back to the provider. The highlighted index survives recreation through saved instance
 * state, and onPanelReopens reloads the list.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.android.codebase.app.bookmark.Bookmark;
import de.syritia.blaetterkatalog.android.codebase.app.bookmark.BookmarkProvider;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.SidePanelControllerCallback;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;

import javax.inject.Inject;

public class BookmarkListFragment
        extends DaggerFragment
        implements SidePanelControllerCallback {

    public static final String TAG = "xcore_bookmarklist_fragment";
    private static final String KEY_HIGHLIGHTED_POSITION = "highlightedPosition";

    @Inject
    XCoreTranslator xCoreTranslator;

    @Inject
    XCoreAppSettings xCoreAppSettings;

    @Inject
    OnBookmarkItemSelectedListener listener;

    @Inject
    BookmarkProvider bookmarkProvider;

    @Inject
    XCoreDataBundle xCoreDataBundle;

    private RecyclerView listView;
    private TextView emptyMessage;
    private BookmarkAdapter adapter;

    /**
     * Highlighted row index passed to the adapter; set by createInstance before onCreate and
     * replaced by the saved value on restore.
     */
    private int selectedBookmarkIndex;

    public interface OnBookmarkItemSelectedListener {
        public void onBookmarkItemSelected(Bookmark bookmark);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the adapter is built, since the adapter takes selectedBookmarkIndex as
        // its starting highlight.
        restorePropertiesFromBundle(savedInstanceState);

        adapter = new BookmarkAdapter(
                bookmarkProvider.getBookmarksForCatalog(xCoreAppSettings.getCatalogIdentifier()),
                selectedBookmarkIndex,
                new BookmarkAdapter.BookmarkItemListener() {
                    @Override
                    public void onSelect(Bookmark bookmark) {
                        listener.onBookmarkItemSelected(bookmark);
                    }

                    @Override
                    public void onDelete(final Bookmark bookmark) {
                        BookmarkDeleteDialog.createAndShow(getContext(), xCoreTranslator, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The index is looked up again in the provider's current list when
                                // OK is pressed; -1 means the bookmark is already gone and nothing
                                // changes. Otherwise the adapter is told that single position was
                                // removed, and the placeholder appears if it was the last row.
                                int indexToRemove = bookmarkProvider.getBookmarksForCatalog(xCoreAppSettings.getCatalogIdentifier()).indexOf(bookmark);
                                if (indexToRemove > -1) {
                                    bookmarkProvider.removeBookmark(xCoreAppSettings.getCatalogIdentifier(), bookmark.pageId);
                                    adapter.notifyItemRemoved(indexToRemove);
                                    updateVisibilityStates();
                                }
                            }
                        });
                    }

                    @Override
                    public void onCommentChanged(final Bookmark bookmark) {
                        // Only a bookmark still present in the catalog is passed to
                        // updateOrInsertBookmark, so a comment edit cannot insert a removed one
                        // again.
                        int indexToUpdate = bookmarkProvider.getBookmarksForCatalog(xCoreAppSettings.getCatalogIdentifier()).indexOf(bookmark);
                        if (indexToUpdate > -1) {
                            bookmarkProvider.updateOrInsertBookmark(xCoreAppSettings.getCatalogIdentifier(), bookmark);
                        }
                    }
                },
                xCoreTranslator);
    }

    private void restorePropertiesFromBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A saved state without the key yields -1, which highlights no row; with no saved
            // state the value from createInstance stays.
            selectedBookmarkIndex = savedInstanceState.getInt(KEY_HIGHLIGHTED_POSITION, -1);
        }
    }

    private void disableTouchEvents(final View fragmentView) {
        if (fragmentView != null) {
            // Returning true consumes every touch on the panel's root view, so touches on empty
            // panel areas are not passed on to views behind it.
            fragmentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View v, final MotionEvent event) {
                    return true;
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.bookmark_fragment, container, false);

        disableTouchEvents(fragmentView);

        View header = fragmentView.findViewById(R.id.side_panel_header);
        header.setVisibility(View.VISIBLE);
        ((TextView) header.findViewById(R.id.side_panel_header_label)).setText(xCoreTranslator.translate("bookmark_panel_title"));
        emptyMessage = fragmentView.findViewById(R.id.bookmarks_empty_list_message);
        emptyMessage.setText(xCoreTranslator.translate("bookmark_panel_no_bookmarks_placeholder"));

        listView = fragmentView
                .findViewById(R.id.bookmark_list);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        gridLayoutManager.setAutoMeasureEnabled(false);
        listView.setHasFixedSize(true);
        listView.setLayoutManager(gridLayoutManager);
        listView.setAdapter(adapter);

        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx,
                                   int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Chooses list or placeholder from the current item count before the view is shown.
        updateVisibilityStates();

        return fragmentView;
    }

    private void updateVisibilityStates() {
        // A null adapter counts as empty and shows the placeholder.
        if (adapter != null && adapter.getItemCount() > 0) {
            listView.setVisibility(View.VISIBLE);
            emptyMessage.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The index goes into a field rather than an arguments bundle, so it survives recreation only
     * through onSaveInstanceState.
     */
    public static BookmarkListFragment createInstance(int selectedBookmarkIndex) {
        BookmarkListFragment fragment = new BookmarkListFragment();
        fragment.setSelectedBookmarkIndex(selectedBookmarkIndex);
        return fragment;
    }

    public void setSelectedBookmarkIndex(int selectedBookmarkIndex) {
        this.selectedBookmarkIndex = selectedBookmarkIndex;

        // Before onCreate there is no adapter yet and the value is only stored; afterwards the
        // highlight is redrawn at once.
        if (adapter != null) {
            adapter.setHighlightedPosition(selectedBookmarkIndex);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_HIGHLIGHTED_POSITION, selectedBookmarkIndex);
    }

    @Override
    public void onPanelReopens() {
        // Does nothing until injection and onCreate have run; otherwise the adapter gets a fresh
        // list from the provider and the placeholder state is recomputed.
        if (bookmarkProvider != null
            && xCoreDataBundle != null
            && adapter != null) {

            adapter.setBookmarkItemList(
                bookmarkProvider.getBookmarksForCatalog(xCoreAppSettings.getCatalogIdentifier()));

            updateVisibilityStates();
        }
    }
}
