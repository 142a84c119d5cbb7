/*
 * Shows and drives the bookmark marker for the page currently on screen. Constructing the
 * controller wires the indicator's set, remove and comment callbacks to addBookmark,
 * removeBookmark and addComment. Each of these writes through the BookmarkProvider and then calls
 * updateIndicator, which reads the stored bookmark state back for the current page. setPage must
 * be called before any bookmark action, because every action reads fields of page.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import de.syritia.blaetterkatalog.android.codebase.app.bookmark.Bookmark;
import de.syritia.blaetterkatalog.android.codebase.app.bookmark.BookmarkProvider;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.BookmarkDeleteDialog;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.BookmarkIndicator;
import de.syritia.blaetterkatalog.xcore.binding.Page;

public class BookmarkIndicationController {
    private final BookmarkIndicator indicator;
    private XCoreDataBundle xCoreDataBundle;
    private XCoreAppSettings xCoreAppSettings;
    final XCoreTranslator xCoreTranslator;
    final BookmarkProvider provider;
    final Context context;
    /**
     * Bookmark made by the last addBookmark call, kept so a later comment can be written onto it
     * and saved again.
     */
    Bookmark addedBookmark;
    /**
     * Set only by addBookmark and consumed by the next updateIndicator, so the JUST_ADDED state is
     * shown for a single refresh.
     */
    boolean justAdded;
    /**
     * Null until setPage is called; while null the indicator stays hidden.
     */
    Page page;

    public BookmarkIndicationController(final BookmarkIndicator indicator, final BookmarkProvider provider, final XCoreDataBundle xCoreDataBundle, final XCoreAppSettings xCoreAppSettings, final XCoreTranslator xCoreTranslator) {
        this.indicator = indicator;
        this.provider = provider;
        this.xCoreDataBundle = xCoreDataBundle;
        this.xCoreAppSettings = xCoreAppSettings;
        this.xCoreTranslator = xCoreTranslator;
        context = indicator.getContext();

        indicator.setLabel(xCoreTranslator.translate("bookmarks_bookmark_added_question_add_comment"));
        indicator.setListener(new BookmarkIndicator.OnUserInteractionListener() {
            @Override
            public void onSetBookmark() {
                addBookmark();
            }

            @Override
            public void onRemoveBookmark() {
                removeBookmark();
            }

            @Override
            public void onAddComment() {
                addComment();
            }
        });

        // Starts invisible because no page is known yet; updateIndicator reveals it once setPage
        // supplies one.
        hideIndicator();
    }

    private void hideIndicator() {
        indicator.setVisibility(View.INVISIBLE);
    }

    private void showIndicator() {
        indicator.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the current page's bookmark with an empty comment, keyed by the catalog identifier,
     * then refreshes the indicator so it shows JUST_ADDED.
     */
    void addBookmark() {
        addedBookmark = new Bookmark(xCoreAppSettings.getCatalogIdentifier(),
                page.pageName, page.thumbUrl, page.pageIndex, page.pageId, xCoreAppSettings.getCatalogVersion(), "");
        provider.updateOrInsertBookmark(xCoreAppSettings.getCatalogIdentifier(), addedBookmark);
        justAdded = true;
        updateIndicator();
    }

    /**
     * Removal waits for the user to confirm in the delete dialog; the stored bookmark is removed
     * by page id only inside the confirm callback, so cancelling leaves it unchanged.
     */
    void removeBookmark() {
        BookmarkDeleteDialog.createAndShow(context, xCoreTranslator,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        provider.removeBookmark(
                                xCoreAppSettings.getCatalogIdentifier(), page.pageId);

                        justAdded = false;
                        updateIndicator();
                    }
                });
    }

    /**
     * Opens a comment dialog. The indicator drops out of JUST_ADDED as soon as the dialog is
     * shown, whatever the user later chooses.
     */
    void addComment() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        int dialogPaddingSize = context.getResources().getDimensionPixelSize(R.dimen.padding_dialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.bookmark_comment_input, null);
        final EditText input = (EditText) dialogView.findViewById(R.id.bookmark_comment_input);

        // The same padding value is used on the left and right of the inflated view, with no
        // padding above or below.
        builder.setView(dialogView, dialogPaddingSize, 0, dialogPaddingSize, 0);
        builder.setTitle(xCoreTranslator.translate("bookmarks_comment_composer_title"));

        // A null listener lets Cancel just dismiss the dialog without saving anything.
        builder.setNegativeButton(xCoreTranslator.translate("bookmarks_comment_composer_cancel_button"), null);
        builder.setPositiveButton(xCoreTranslator.translate("bookmarks_comment_composer_add_button"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Nothing is saved if no bookmark has been added yet.
                if (addedBookmark != null) {
                    input.setHint(xCoreTranslator.translate("bookmarks_comment_composer_textview_placeholder"));

                    // Because of the trim, a comment made only of whitespace counts as empty and
                    // is not stored.
                    String comment = input.getText().toString().trim();
                    if (!TextUtils.isEmpty(comment)) {
                        addedBookmark.comment = comment;
                        // The bookmark is saved again through updateOrInsert, so the stored entry
                        // for this catalog is overwritten with the new comment.
                        provider.updateOrInsertBookmark(xCoreAppSettings.getCatalogIdentifier(), addedBookmark);
                        Toast.makeText(context, xCoreTranslator.translate("bookmarks_hud_comment_added"), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        AlertDialog dialog = builder.create();
        // Asks for the soft keyboard to be visible when the dialog opens, so the user can type
        // straight away.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        justAdded = false;
        updateIndicator();
    }

    /**
     * Picks the state from the stored bookmarks rather than from local fields: UNSET when the page
     * is not bookmarked, JUST_ADDED when it is and justAdded is set, otherwise SET.
     */
    public void updateIndicator() {
        if (page == null) {
            hideIndicator();
        } else {
            showIndicator();
            boolean bookmarked = provider.isBookmarked(xCoreAppSettings.getCatalogIdentifier(), page.pageId);

            BookmarkIndicator.State currentState = BookmarkIndicator.State.UNSET;
            if (bookmarked) {
                if (justAdded) {
                    currentState = BookmarkIndicator.State.JUST_ADDED;
                } else {
                    currentState = BookmarkIndicator.State.SET;
                }
            }

            indicator.setState(currentState);

            // Reset after each refresh, so the next refresh, for example after setPage, shows SET
            // instead of JUST_ADDED.
            justAdded = false;
        }
    }

    /**
     * Clears justAdded before refreshing, so a page that is already bookmarked shows SET when it
     * is opened.
     */
    public void setPage(Page page) {
        this.page = page;
        justAdded = false;
        updateIndicator();
    }
}
