/*
 * Shows the catalog overview panel: a header with the catalog title and page count above a grid of
 * page thumbnails. Tapping a page passes it to the parent fragment. The item list does not travel
 * in the arguments; createInstance parks it in the static DataHolder and onCreate takes it out.
 * onSaveInstanceState puts the list back without its leading null slot, so the next onCreate can
 * add that slot again without doubling it.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OverviewFragment extends DaggerFragment {

    public static final String TAG = "xcore_overview_fragment";

    private static final String KEY_CATALOG_NAME = "catalogName";

    /**
     * Real page count without the leading null slot; it is shown in the header text.
     */
    private int numPages;
    private String catalogName;

    @Inject
    XCoreTranslator xCoreTranslator;
    private OnPageSelectedListener listener;
    /**
     * Starts empty, so the header, adapter and selection search still work when onCreate found no
     * data.
     */
    private List<OverviewItem> overviewItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            catalogName = arguments.getString(KEY_CATALOG_NAME);

            // fetchData clears the holder, so only the first onCreate after setData receives the
            // items. Without data, overviewItems stays empty and numPages stays 0.
            if (DataHolder.hasData()) {
                List<OverviewItem> pageData = DataHolder.fetchData();

                // The capacity is one larger than the data, leaving room for the null slot added
                // below.
                overviewItems = new ArrayList<>(pageData.size() + 1);
                overviewItems.addAll(pageData);

                // a null placeholder at the start shifts every page by one position
                overviewItems.add(0, null);

                // counted from the page data so the null placeholder is not counted as a page
                numPages = pageData.size();
            }

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The parent fragment, not the hosting activity, must implement the listener; attaching
        // anywhere else fails at once.
        if (getParentFragment() == null || !(getParentFragment() instanceof OnPageSelectedListener)) {
            throw new RuntimeException("parent activity must implement listener interface");
        }

        listener = (OnPageSelectedListener) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.overview_fragment, container, false);

        // Consumes touches that no child handles, so they are not passed on to the parent views;
        // list cells still receive their own taps.
        disableTouchEvents(root);

        View panelHeader = root.findViewById(R.id.side_panel_header);
        panelHeader.setVisibility(View.VISIBLE);

        TextView labelTextView = panelHeader.findViewById(R.id.side_panel_header_label);
        labelTextView.setText(xCoreTranslator.translate("overview_panel_title"));

        TextView catalogTitleTextView = root.findViewById(R.id.catalog_title);
        catalogTitleTextView.setText(catalogName);

        TextView numPagesTextView = root.findViewById(R.id.catalog_num_pages);
        // With 24 pages the header reads "24 " followed by the translated suffix.
        numPagesTextView.setText(String.valueOf(numPages) + " " + xCoreTranslator.translate("overview_panel_number_of_pages"));

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView pageListView = view.findViewById(R.id.catalog_page_list);
        initListView(pageListView);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // keeps the items in the data holder so a recreated fragment can fetch them again in onCreate
        DataHolder.setData(overviewItems.isEmpty() ? overviewItems
                : new ArrayList<>(overviewItems.subList(1, overviewItems.size())));

        super.onSaveInstanceState(outState);
    }

    private void initListView(RecyclerView pageListView) {
        int numColumns = getResources().getInteger(R.integer.overview_num_columns);

        pageListView.setHasFixedSize(true);
        // A vertical grid whose column count comes from resources, so it can differ by
        // configuration.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), numColumns, RecyclerView.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(false);
        pageListView.setLayoutManager(layoutManager);
        RecyclerView.Adapter<PageViewHolder> adapter = new OverviewAdapter(overviewItems, new OverviewAdapter.PageSelectListener() {
            @Override
            public void onSelect(OverviewItem item) {
                // The null check drops taps on the placeholder slot at position 0.
                if (listener != null && item != null) {
                    listener.onPageSelected(item);
                }
            }
        });

        // Raises the recycled-view pool to 30 cells for each of the two types, 0 and 1, so
        // scrolling reuses cells rather than inflating new ones.
        pageListView.getRecycledViewPool().setMaxRecycledViews(adapter.getItemViewType(0), 30);
        pageListView.getRecycledViewPool().setMaxRecycledViews(adapter.getItemViewType(1), 30);

        pageListView.setAdapter(adapter);

        // Scrolls to the first item flagged as selected. Positions include the null slot, so data
        // index 3 sits at position 4; when nothing is selected, no scroll happens.
        int selectedPosition = findSelectedPosition();
        if (selectedPosition >= 0) {
            pageListView.scrollToPosition(selectedPosition);
        }
    }

    private int findSelectedPosition() {
        for (int i = 0; i < overviewItems.size(); i++) {
            if (overviewItems.get(i) != null && overviewItems.get(i).isSelected) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Only the catalog name goes into the arguments; the item list goes into the static holder,
     * and the next onCreate that finds data takes it.
     */
    public static OverviewFragment createInstance(String catalogName, List<OverviewItem> overviewItems) {
        OverviewFragment fragment = new OverviewFragment();

        Bundle args = new Bundle();
        args.putString(KEY_CATALOG_NAME, catalogName);
        DataHolder.setData(overviewItems);

        fragment.setArguments(args);
        return fragment;
    }

    private void disableTouchEvents(View view) {
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
        }
    }

    public interface OnPageSelectedListener {
        void onPageSelected(OverviewItem page);
    }

    /**
     * A process-wide single slot for the item list. Setting it replaces any earlier list, and
     * fetching empties it, so each stored list is handed out once.
     */
    private enum DataHolder {
        INSTANCE;

        private List<OverviewItem> overviewItems;

        public static boolean hasData() {
            // An empty list counts as no data, so onCreate then keeps its empty list and a page
            // count of 0.
            return INSTANCE.overviewItems != null && INSTANCE.overviewItems.size() > 0;
        }

        public static void setData(final List<OverviewItem> overviewItems) {
            INSTANCE.overviewItems = overviewItems;
        }

        public static List<OverviewItem> fetchData() {
            final List<OverviewItem> data = INSTANCE.overviewItems;
            INSTANCE.overviewItems = null;
            return data;
        }
    }
}
