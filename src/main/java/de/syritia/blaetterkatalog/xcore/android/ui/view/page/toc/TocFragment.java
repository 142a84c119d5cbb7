/*
 * Shows a catalog's table of contents as an expandable tree under a translated header, the catalog
 * title and its page count. createInstance stores a flat TocListItem list, the index to highlight,
 * the title and the page count. onCreateView builds an AndroidTreeView from that list on a
 * background thread, using each item's level to pick its parent, then adds the tree's ScrollView
 * on the UI thread and, after its first layout, scrolls to the highlighted node. Node clicks go to
 * the parent fragment. The list, highlight, expansion state, title and count are kept across
 * recreation in the saved-instance Bundle.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.android.codebase.app.util.Strings;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Will be used for displaying the table of contents
 */
public class TocFragment extends DaggerFragment {

    public static final String TAG = "xcore_toc_fragment";


    /**
     * The same keys serve both arguments and saved state, so catalog name and page count may come
     * from either source.
     */
    private static final String KEY_HIGHLIGHTED_POSITION = "highlightedPosition";
    private static final String KEY_ITEM_LIST = "itemList";
    private static final String KEY_STATE = "tState";
    private static final String KEY_CATALOG_NAME = "catalogName";
    private static final String KEY_NUM_PAGES = "pageList";

    private AndroidTreeView tView;
    /**
     * Position in itemList of the node to highlight; restoring without a saved value gives -1,
     * which matches no index.
     */
    private int highlightedIndex;
    private ArrayList<TocListItem> itemList;
    private ScrollView scrollView;
    /**
     * Serialized expansion state taken from the tree view and reapplied to a newly built tree.
     */
    private String tState;
    /**
     * Set while the tree is being built to the highlighted node, used once for the initial scroll,
     * then cleared.
     */
    private TreeNode activeTreeNode;
    private String catalogName;
    private int numPages;
    @Inject XCoreAppSettings xCoreAppSettings;
    @Inject XCoreTranslator xCoreTranslator;

    private OnTocItemSelectedListener listener;

    /**
     * Colors the clicked row with the item's click color and forwards the item; listener is
     * assigned in onAttach, so clicks depend on the fragment having been attached.
     */
    private TreeNode.TreeNodeClickListener nodeClickListener = new TreeNode.TreeNodeClickListener() {
        @Override
        public void onClick(TreeNode node, Object value) {
            View v = node.getViewHolder().getView().findViewById(R.id.toc_element);
            TocTreeItemHolder.TocTreeItem i = (TocTreeItemHolder.TocTreeItem) value;
            v.setBackgroundColor(i.listItem.getClickColor());
            listener.onTocItemSelected(i.listItem);
        }
    };

    public interface OnTocItemSelectedListener {
        void onTocItemSelected(TocListItem item);
    }

    /**
     * Only the parent fragment is checked; if there is none, or it does not implement
     * OnTocItemSelectedListener, attaching throws a RuntimeException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (getParentFragment() != null && getParentFragment() instanceof OnTocItemSelectedListener) {
            listener = (OnTocItemSelectedListener) getParentFragment();
        } else {
            throw new RuntimeException("parent activity must implement listener interface");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read first and saved state second, so on recreation the saved catalog name
        // and page count replace both the argument values and those set through createInstance.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.catalogName = arguments.getString(KEY_CATALOG_NAME);
            this.numPages = arguments.getInt(KEY_NUM_PAGES);
        }

        if (savedInstanceState != null) {
            // itemList and highlightedIndex come back only from saved state; on first creation
            // they hold whatever createInstance set.
            itemList = savedInstanceState.getParcelableArrayList(KEY_ITEM_LIST);
            highlightedIndex = savedInstanceState.getInt(KEY_HIGHLIGHTED_POSITION, -1);
            tState = savedInstanceState.getString(KEY_STATE);
            catalogName = savedInstanceState.getString(KEY_CATALOG_NAME);
            numPages = savedInstanceState.getInt(KEY_NUM_PAGES);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.toc_fragment, null, false);
        final ViewGroup containerView = (ViewGroup) rootView.findViewById(R.id.container);

        // Touches that the tree and the other children do not handle stop at the root view.
        disableTouchEvents(rootView);

        View sidePanelHeader = rootView.findViewById(R.id.side_panel_header);
        sidePanelHeader.setVisibility(View.VISIBLE);
        ((TextView) sidePanelHeader.findViewById(R.id.side_panel_header_label)).setText(xCoreTranslator.translate("contents_panel_title"));

        ((TextView) rootView.findViewById(R.id.catalog_title)).setText(catalogName);
        ((TextView) rootView.findViewById(R.id.catalog_num_pages)).setText(String.valueOf(numPages) + " " + xCoreTranslator.translate("overview_panel_number_of_pages"));

        // the tree is built off the main thread; the views are attached on the UI thread afterwards
        new Thread() {
            @Override
            public void run() {
                // buildTree also assigns the tView field and records activeTreeNode while it walks
                // the list.
                tView = buildTree();
                scrollView = (ScrollView) tView.getView();
                scrollView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

                // Runs after the scroll view's first layout, when node views have positions; it
                // removes itself, so the scroll to the highlighted node happens only once.
                scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (scrollView != null) {
                            // Posting defers the scroll until the current layout pass has
                            // finished.
                            scrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                if (activeTreeNode != null && activeTreeNode.getViewHolder() != null) {
                                    int yPosition = calculateYPosition(activeTreeNode);
                                    scrollView.scrollTo(0, yPosition);
                                }
                                // Animation is turned on only after the initial scroll, and
                                // activeTreeNode is cleared so no later pass reuses it.
                                tView.setDefaultAnimation(true);
                                activeTreeNode = null;
                                }
                            });
                            scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });

                // Reapplies the expansion state saved by onSaveInstanceState before the tree is
                // attached.
                if (Strings.notNullOrEmpty(tState)) {
                    tView.restoreState(tState);
                }

                // If the activity is gone by the time the tree is built, the tree is never
                // attached and the loading view stays visible.
                if (TocFragment.this.getActivity() != null) {
                    TocFragment.this.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (rootView != null) {
                                // Hides the loading indicator and adds the built scroll view to
                                // the container in the same UI-thread step.
                                rootView.findViewById(R.id.toc_load).setVisibility(View.GONE);
                            } else {
                                Timber.w("Trying to access rootView while it's gone or not initialised.");
                            }
                            if (containerView != null) {
                                containerView.addView(scrollView);
                            } else {
                                Timber.w("Trying to access containerView while it's gone or not initialised.");
                            }
                        }
                    });
                } else {
                    Timber.w("Trying to access Activity while it's already gone.");
                }
            }
        }.start();
        return rootView;
    }

    /**
     * This method will calculate the exact Y position from where the active (currently selected)
     * tree element starts, taking into consideration the expanded tree elements
     * In case of a null treeNode param or empty viewholder for it, the method will always return
     * an expected zero as Y position
     * @param activeTreeNode
     * @return  int
     */
    private int calculateYPosition(TreeNode activeTreeNode) {
        int yPosition = 0;
        if (activeTreeNode != null && activeTreeNode.getViewHolder() != null ) {
            yPosition = (int) activeTreeNode.getViewHolder().getView().getY();
            TreeNode parentNode = activeTreeNode.getParent();
            // Starts from the node's Y inside its parent and, for each non-root ancestor, adds the
            // node's own height plus one and that ancestor's Y. Example: a node at Y 40 with
            // height 30 under a single top-level parent at Y 100 gives 40 + 31 + 100 = 171. A
            // top-level node returns just its own Y, because its parent is the root.
            while (parentNode != null && !parentNode.isRoot()) {

                yPosition += (activeTreeNode.getViewHolder().getView().getHeight() + 1) + parentNode.getViewHolder().getView().getY();
                parentNode = parentNode.getParent();
            }
        }
        return yPosition;
    }

    /**
     * Creates the tree structure from the provided item list and searches for the item
     * we wish to highlight. In addition to that, instance field activeTreeNode will hold
     * the highlighted item, so we can use it later for calculating exact Y position in the
     * tree so we can automatically scroll the scrollview to it.
     * @return AndroidTreeView
     */
    private AndroidTreeView buildTree() {
        // The tree root serves as both the starting parent and the attach point; the walk begins
        // at item 0 with a last level of 0.
        TreeNode root = TreeNode.root();
        traverseTree(root, root, 0, 0);
        tView = new AndroidTreeView(getActivity(), root);
        // With auto toggle off, a click runs nodeClickListener without expanding or collapsing the
        // node.
        tView.setUseAutoToggle(false);
        tView.setDefaultViewHolder(TocTreeItemHolder.class);
        tView.setDefaultNodeClickListener(nodeClickListener);
        // Expands levels up to the configured depth; the highlighted item's ancestors have already
        // been marked expanded by traverseTree.
        tView.expandLevel(xCoreAppSettings.getTocAutoExpandLevel());
        return tView;
    }

    /**
     * Walks itemList recursively, one item per call, placing item i by comparing its level with
     * the previous item's level. Here root is the previous item's parent and parent is the
     * previous item. A deeper item goes under the previous item, an equal level makes it a sibling
     * under root, and a shallower level first climbs root by the difference. Example with levels
     * 0,1,1,0: item 0 joins the tree root, item 1 goes under item 0, item 2 also goes under item
     * 0, and item 3 climbs one level back to the tree root.
     */
    private void traverseTree(TreeNode root, TreeNode parent, int lastLevel, int i) {
        int thisLevel, rLevel;
        TreeNode child;

        // Stops after the last item, so the recursion depth equals the list length.
        if (i == itemList.size()) return;

        TocListItem li = itemList.get(i);
        boolean lastActiveItem = i == highlightedIndex;

        thisLevel = li.getLevel();
        child = new TreeNode(new TocTreeItemHolder.TocTreeItem(li, lastActiveItem));
        if (lastActiveItem) {
            activeTreeNode = child;
        }

        // A jump of more than one level still nests the item only one level below the previous
        // item.
        if (thisLevel > lastLevel) {
            parent.addChild(child);
            // Marks the new node's ancestor chain expanded so the highlighted item is visible.
            if (lastActiveItem) expand(parent);
            traverseTree(parent, child, thisLevel, ++i);
        } else if (thisLevel == lastLevel) {
            root.addChild(child);
            if (lastActiveItem) expand(root);
            traverseTree(root, child, thisLevel, ++i);
        } else {
            rLevel = lastLevel - thisLevel;
            // Each step moves the attach point up by one ancestor.
            for (int j = 0; j < rLevel; j++) root = root.getParent();
            root.addChild(child);
            if (lastActiveItem) expand(root);
            traverseTree(root, child, thisLevel, ++i);
        }
    }

    /**
     * Marks p and every ancestor up to the tree root as expanded.
     */
    private void expand(TreeNode p) {
        while (p != null) {
            p.setExpanded(true);
            p = p.getParent();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_HIGHLIGHTED_POSITION, highlightedIndex);
        outState.putParcelableArrayList(KEY_ITEM_LIST, itemList);
        // If the tree does not exist yet, the previously restored state is saved again so it
        // carries over to the next recreation.
        outState.putString(KEY_STATE, tView != null ? tView.getSaveState() : tState);
        outState.putString(KEY_CATALOG_NAME, catalogName);
        outState.putInt(KEY_NUM_PAGES, numPages);
    }

    public void setHighlightedIndex(int highlightedIndex) {
        this.highlightedIndex = highlightedIndex;
    }

    public void setItemList(ArrayList<TocListItem> itemList) {
        this.itemList = itemList;
    }

    public void setCatalogName(String catalogName) { this.catalogName = catalogName; }

    public void setNumPages(int numPages) { this.numPages = numPages; }

    /**
     * Values are passed through setters rather than arguments, so after recreation they return
     * only through onSaveInstanceState; highlightedCategoryId is used as an index into itemList.
     */
    public static TocFragment createInstance(String catalogName, int numPage, ArrayList<TocListItem> itemList, int highlightedCategoryId) {
        TocFragment fragment = new TocFragment();
        fragment.setItemList(itemList);
        fragment.setHighlightedIndex(highlightedCategoryId);
        fragment.setCatalogName(catalogName);
        fragment.setNumPages(numPage);
       return fragment;
    }

    private void disableTouchEvents(View rootView) {
        if (rootView != null) {
            rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // consume all touches on the root view
                    return true;
                }
            });
        }
    }

}
