/*
 * Shows or hides the catalog's menu tabs, connects each visible tab's click to a
 * CatalogMenuListener callback, and drives the annotation bar's tool buttons. Each setXEnabled
 * method shows its tab only when the app settings allow it, the caller passes true and the tab
 * exists in the menu layout. In every other case the tab is hidden and its click handler is
 * removed. The constructor first disables every tab, so callers enable the ones they need
 * afterwards. The annotation bar's ImageView fields are looked up only when
 * setAnnotationsEnabled(true) succeeds, and the package-private annotation methods read them, so
 * those methods must run after it. The listener reports undo and redo results back, and the
 * controller turns them into enabled or greyed buttons.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationListItem;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationManager;

public class CatalogMenuController
{
    /**
     * Source of the per-tab feature switches, the cart badge URI and cart opening mode, and the
     * catalog id.
     */
    private final XCoreAppSettings xCoreAppSettings;

    /**
     * Layout holding the menu tabs. Each setter looks its tab up here by id on every call, so a
     * tab absent from the layout is simply hidden or skipped.
     */
    private final View menuView;
    /**
     * Annotation bar container. Its visibility decides whether a reset or a comment reselect
     * touches the tool selection.
     */
    private final View annotationView;

    /**
     * Not used by this class except to hand it to the listener in onAnnotationsInitViews.
     */
    private final View bottomBar;

    /**
     * Read once from the settings at construction and used as the document key when looking up a
     * tapped annotation.
     */
    private final String catalogId;

    /**
     * The menu tab click handlers check this for null before calling it.
     */
    private final CatalogMenuListener listener;

    /**
     * Resolves a tapped annotation's ids to its list item for the comment dialog.
     */
    private final AnnotationManager manager;

    // Annotation bar items
    private ImageView cancelView;
    /**
     * Null until setAnnotationsEnabled wires the bar. Each tool (comment, pencil, marker) has a
     * background image whose visibility marks it as selected. A tool click shows its own
     * background and hides the other two.
     */
    private ImageView commentView;
    private ImageView commentViewBackground;
    private ImageView pencilView;
    private ImageView pencilViewBackground;
    private ImageView markerView;
    private ImageView markerViewBackground;
    /**
     * Undo, redo and save are switched between enabled and greyed by changeViewState, never
     * hidden.
     */
    private ImageView undoView;
    private ImageView redoView;
    private ImageView saveView;

    /**
     * Stores the collaborators and then disables every menu tab, so no tab is visible or clickable
     * until a caller enables it.
     */
    public CatalogMenuController(XCoreAppSettings xCoreAppSettings,
            final View menuView,
            final View annotationView,
            final View bottomBar,
            final CatalogMenuListener listener,
            final AnnotationManager manager)
    {
        this.xCoreAppSettings = xCoreAppSettings;
        this.menuView = menuView;
        this.annotationView = annotationView;
        this.bottomBar = bottomBar;
        this.listener = listener;
        this.catalogId = xCoreAppSettings.getCatalogIdentifier();
        this.manager = manager;

        // This runs after all fields are assigned because each setter reads menuView and
        // xCoreAppSettings. The annotation setter with false does not touch the bar fields, which
        // stay null here.
        setOverviewEnabled(false);
        setTocEnabled(false);
        setBookmarksEnabled(false);
        setAnnotationsEnabled(false);
        setSearchEnabled(false);
        setShoppingCartEnabled(false);
        setSettingsEnabled(false);
        setShareEnabled(false);
        setArticleviewEnabled(false);
        setAdditionalContentEnabled(false);
    }

    /**
     * All three conditions must hold to show the tab. Calling again with true replaces the click
     * handler, and calling with false hides the tab and drops the handler.
     */
    public void setOverviewEnabled(boolean enabled)
    {
        View view = menuView.findViewById(R.id.tab_nav_overview);
        if (xCoreAppSettings.isMenuOverviewEnabled() && enabled && view != null)
        {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // With a null listener a visible tab simply does nothing when clicked.
                    if (listener != null)
                    {
                        listener.onOverviewClicked();
                    }
                }
            });
        }
        else
        {
            disableAndHideView(view);
        }
    }

    public void setTocEnabled(boolean enabled)
    {
        View view = menuView.findViewById(R.id.tab_nav_contents);
        if (xCoreAppSettings.isMenuTocEnabled() && enabled && view != null)
        {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                    {
                        listener.onTableOfContentsClicked();
                    }
                }
            });
        }
        else
        {
            disableAndHideView(view);
        }
    }

    public void setBookmarksEnabled(boolean enabled)
    {
        View view = menuView.findViewById(R.id.tab_nav_bookmarks);
        if (xCoreAppSettings.isMenuBookmarksEnabled() && enabled && view != null)
        {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                    {
                        listener.onBookmarksClicked();
                    }
                }
            });
        }
        else
        {
            disableAndHideView(view);
        }
    }

    public void setSearchEnabled(boolean enabled)
    {
        View view = menuView.findViewById(R.id.tab_nav_search);
        if (xCoreAppSettings.isMenuSearchEnabled() && enabled && view != null)
        {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                    {
                        // The search tab always opens search without a preset term, so it passes
                        // null.
                        listener.onSearchClicked(null);
                    }
                }
            });
        }
        else
        {
            disableAndHideView(view);
        }
    }

    /**
     * Same pattern as the other tabs, with the cart layout as the clickable view and the badge as
     * a separate view inside the menu.
     */
    public void setShoppingCartEnabled(boolean enabled)
    {
        View view = menuView.findViewById(R.id.tab_nav_cart_layout);
        View view_badge = menuView.findViewById(R.id.tab_nav_cart_badge);
        if (xCoreAppSettings.isMenuCartEnabled() && enabled && view != null)
        {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                    {
                        listener.onCartClicked();
                    }
                }
            });

            // Badge
            if (!xCoreAppSettings.getCartBadgeUri().isEmpty()
                    && (xCoreAppSettings.isCartOpenWebview() || xCoreAppSettings.isCartOpenBrowser()))
            {
                // The badge is made visible only when a badge URI is configured and the cart opens
                // in a webview or browser. For example, an empty URI leaves the badge's visibility
                // unchanged.
                view_badge.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            disableAndHideView(view);
        }
    }

    /**
     * Writes the text into the badge view, which the layout must provide as a TextView. This does
     * not change whether the badge is visible.
     */
    public void updateShoppingCartBadge(String badge)
    {
        TextView textview_badge = (TextView) menuView.findViewById(R.id.tab_nav_cart_badge);
        textview_badge.setText(badge);
    }

    public void setSettingsEnabled(boolean enabled)
    {
        View view = menuView.findViewById(R.id.tab_nav_settings);
        if (xCoreAppSettings.isMenuSettingsEnabled() && enabled && view != null)
        {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                    {
                        listener.onSettingsClicked();
                    }
                }
            });
        }
        else
        {
            disableAndHideView(view);
        }
    }

    public void setShareEnabled(boolean enabled)
    {
        View view = menuView.findViewById(R.id.tab_nav_share);
        if (xCoreAppSettings.isMenuShareEnabled() && enabled && view != null)
        {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                    {
                        listener.onShareClicked();
                    }
                }
            });
        }
        else
        {
            disableAndHideView(view);
        }
    }

    public void setArticleviewEnabled(boolean enabled)
    {
        View view = menuView.findViewById(R.id.tab_nav_articleview);
        if (xCoreAppSettings.isMenuArticleviewEnabled() && enabled && view != null)
        {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                    {
                        listener.onArticleviewClicked();
                    }
                }
            });
        }
        else
        {
            disableAndHideView(view);
        }
    }

    public void setAdditionalContentEnabled(boolean enabled)
    {
        View view = menuView.findViewById(R.id.tab_nav_additional_content);
        if (xCoreAppSettings.isMenuAdditionalContentEnabled() && enabled && view != null)
        {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                    {
                        listener.onAdditionalContentClicked();
                    }
                }
            });
        }
        else
        {
            disableAndHideView(view);
        }
    }

    /**
     * Enabling also wires the annotation bar. The bar items are looked up before
     * onAnnotationsInitViews, so markerView is already assigned when it is passed to the listener.
     * With a null listener the tab is shown and the bar wired, but the tab gets no click handler.
     */
    public void setAnnotationsEnabled(boolean enabled)
    {
        View view = menuView.findViewById(R.id.tab_nav_annotations);
        if (xCoreAppSettings.isMenuAnnotationsEnabled() && enabled && view != null)
        {
            view.setVisibility(View.VISIBLE);
            setListenerForAnnotationItems();
            if (listener != null)
            {
                listener.onAnnotationsInitViews(bottomBar, menuView, annotationView, markerView);
                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        listener.onAnnotationsClicked();
                    }
                });
            }
        }
        else
        {
            disableAndHideView(view);
        }
    }

    /**
     * Looks up all ten bar items in annotationView and attaches their handlers. It ends with a
     * reset, so save, undo and redo start greyed. Each call looks the views up again and replaces
     * their handlers.
     */
    private void setListenerForAnnotationItems()
    {
        cancelView = (ImageView) annotationView.findViewById(R.id.tab_nav_annotation_cancel);
        commentView = (ImageView) annotationView.findViewById(R.id.tab_nav_annotation_comment);
        commentViewBackground = (ImageView) annotationView.findViewById(R.id.tab_nav_annotation_comment_background);
        pencilView = (ImageView) annotationView.findViewById(R.id.tab_nav_annotation_pencil);
        pencilViewBackground = (ImageView) annotationView.findViewById(R.id.tab_nav_annotation_pencil_background);
        markerView = (ImageView) annotationView.findViewById(R.id.tab_nav_annotation_marker);
        markerViewBackground = (ImageView) annotationView.findViewById(R.id.tab_nav_annotation_marker_background);
        undoView = (ImageView) annotationView.findViewById(R.id.tab_nav_annotation_undo);
        redoView = (ImageView) annotationView.findViewById(R.id.tab_nav_annotation_redo);
        saveView = (ImageView) annotationView.findViewById(R.id.tab_nav_annotation_save);

        // Cancel only forwards to the listener and changes no local button state.
        cancelView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.onAnnotationsCancelClicked();
            }
        });

        // A direct tap shows the hint toast. The reselect path in callOnClickCommentView passes
        // false instead.
        commentView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                clickCommentView(true);
            }
        });

        // Tool selection tells the listener first, then shows only this tool's background.
        pencilView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.onAnnotationsPencilClicked();
                commentViewBackground.setVisibility(View.GONE);
                pencilViewBackground.setVisibility(View.VISIBLE);
                markerViewBackground.setVisibility(View.GONE);
            }
        });
        markerView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.onAnnotationsMarkerClicked();
                commentViewBackground.setVisibility(View.GONE);
                pencilViewBackground.setVisibility(View.GONE);
                markerViewBackground.setVisibility(View.VISIBLE);
            }
        });

        // Undo always makes redo available. When the listener returns false, undo and save are
        // greyed together, so save stays enabled only while undo is.
        undoView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                boolean didUndo = listener.onAnnotationsUndoClicked();
                changeViewState(redoView, true);
                if (!didUndo)
                {
                    changeViewState(undoView, false);
                    changeViewState(saveView, false);
                }
            }
        });
        // Redo re-enables undo and save because there is again a step to undo. A false result
        // greys redo itself.
        redoView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                boolean didRedo = listener.onAnnotationsRedoClicked();
                changeViewState(undoView, true);
                changeViewState(saveView, true);
                if (!didRedo)
                {
                    changeViewState(redoView, false);
                }
            }
        });
        // After saving, a short toast confirms it. The reset then greys save, undo and redo and
        // re-applies a selected pencil or marker tool.
        saveView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.onAnnotationsSaveClicked();
                Toast.makeText(annotationView.getContext(), R.string.annotation_saved_message,
                        Toast.LENGTH_SHORT).show();
                resetAnnotationBarItems();
            }
        });

        // Apply the default button states on first wiring. If the bar is visible and the pencil or
        // marker background is already shown, this also re-clicks that tool.
        resetAnnotationBarItems();
    }

    /**
     * Switches to comment mode. If save is enabled, pending changes are saved first by triggering
     * the save handler. That handler also resets the bar, which may re-click pencil or marker, and
     * only then is the comment background selected.
     */
    private void clickCommentView(boolean showHintText)
    {
        if (saveView.isEnabled())
        {
            saveView.callOnClick();
        }

        listener.onAnnotationsCommentClicked();
        commentViewBackground.setVisibility(View.VISIBLE);
        pencilViewBackground.setVisibility(View.GONE);
        markerViewBackground.setVisibility(View.GONE);

        if (showHintText)
        {
            final Toast toast = Toast.makeText(commentView.getContext(), R.string.annotation_note_hint,
                    Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Enabled buttons lose any tint. Disabled ones become unclickable and are tinted light grey so
     * the state is visible.
     */
    private void changeViewState(ImageView view, boolean state)
    {
        if (state)
        {
            view.setEnabled(true);
            view.setColorFilter(null);
        }
        else
        {
            view.setEnabled(false);
            view.setColorFilter(Color.LTGRAY);
        }
    }

    /**
     * Re-enters comment mode without the hint toast. It does so only when the bar is shown and
     * comment is the selected tool, and does nothing otherwise.
     */
    void callOnClickCommentView()
    {
        // If annotationView is active && the commentView is active, reselect it.
        if (annotationView.getVisibility() == View.VISIBLE && commentViewBackground.getVisibility() == View.VISIBLE)
        {
            clickCommentView(false);
        }
    }

    /**
     * Called after a save and on first wiring. Re-clicking pencil or marker makes the listener
     * enter that drawing mode again. Comment mode is not re-clicked here.
     */
    void resetAnnotationBarItems()
    {
        // Set button states for the default case.
        changeViewState(saveView, false);
        changeViewState(undoView, false);
        changeViewState(redoView, false);
        changeViewState(commentView, true);

        // Only while the bar is on screen. A hidden bar keeps its selection without notifying the
        // listener.
        if (annotationView.getVisibility() == View.VISIBLE)
        {
            if (pencilViewBackground.getVisibility() == View.VISIBLE)
            {
                pencilView.callOnClick();
            }
            else if (markerViewBackground.getVisibility() == View.VISIBLE)
            {
                markerView.callOnClick();
            }
        }
    }

    /**
     * Save follows undo availability. For example, (true, false) enables save and undo and greys
     * redo.
     */
    void updateAnnotationBarButtonItems(boolean isUndoPossible, boolean isRedoPossible)
    {
        changeViewState(saveView, isUndoPossible);
        changeViewState(undoView, isUndoPossible);
        changeViewState(redoView, isRedoPossible);
    }

    /**
     * Only the annotation and page ids are read. The annotation is looked up in the current
     * catalog and opened in the comment dialog for editing. viewTag, category, x and y are not
     * used.
     */
    void didTapOnAnnotationWithType(int viewTag, String annotationExternalID, String pageExternalID, String category,
            int x, int y)
    {
        final AnnotationListItem annotation = manager.getAnnotationForDocumentExternalId(catalogId,
                annotationExternalID, pageExternalID);
        listener.onAnnotationsCommentDialog(annotation, true);
    }

    /**
     * Accepts a null view for tabs missing from the layout. Dropping the handler leaves a hidden
     * tab holding no callback.
     */
    private void disableAndHideView(View view)
    {
        if (view != null)
        {
            view.setVisibility(View.GONE);
            view.setOnClickListener(null);
        }
    }

    /**
     * Callbacks for menu tab and annotation bar actions. The undo and redo callbacks return
     * booleans that the controller uses to grey out buttons. onAnnotationsInitViews hands over the
     * views the annotation feature works with.
     */
    public interface CatalogMenuListener
    {
        void onOverviewClicked();

        void onTableOfContentsClicked();

        void onBookmarksClicked();

        /**
         * The search tab calls this with null.
         */
        void onSearchClicked(String searchString);

        void onCartClicked();

        void onSettingsClicked();

        void onShareClicked();

        void onArticleviewClicked();

        void onAnnotationsClicked();

        void onCartBadgeUpdate(String badge);

        void onAdditionalContentClicked();

        void onAnnotationsInitViews(View bottomBar, View menuView, View annotationView, ImageView markerView);

        void onAnnotationsCommentClicked();

        void onAnnotationsSaveClicked();

        /**
         * Returning false greys both the undo and save buttons.
         */
        boolean onAnnotationsUndoClicked();

        boolean onAnnotationsRedoClicked();

        void onAnnotationsPencilClicked();

        void onAnnotationsMarkerClicked();

        void onAnnotationsCancelClicked();

        void onAnnotationsCommentDialog(AnnotationListItem annotation, boolean isEditing);
    }
}
