/*
 * Binds search result items to the rows of a RecyclerView. Each new row gets a view holder with
 * the translated hits label, the shared image loader, and a click callback. The callback maps the
 * holder's adapter position back to its item and forwards that item to the ResultListener.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import de.syritia.blaetterkatalog.android.codebase.app.util.OkHttpUtil;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultViewHolder> {
    private final List<SearchResultListItem> searchResultList;
    private final ResultListener selectListener;
    private final XCoreTranslator xCoreTranslator;
    /**
     * Built lazily from the first inflated row, then shared by every row of every adapter of this
     * class so all thumbnails go through one cached client.
     */
    private static Picasso picasso;

    /**
     * Receives the item of a tapped row.
     */
    public interface ResultListener {
        void onSelect(final SearchResultListItem searchResultListItem);
    }

    public SearchResultAdapter(final List<SearchResultListItem> searchResultList, final ResultListener selectListener, final XCoreTranslator xCoreTranslator) {
        this.searchResultList = searchResultList;
        this.selectListener = selectListener;
        this.xCoreTranslator = xCoreTranslator;
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_element, parent, false);
        initPicassoInstance(view);
        // The position is read at tap time rather than captured here, because a holder is reused
        // for different positions as rows are recycled.
        return new SearchResultViewHolder(view, xCoreTranslator.translate("search_panel_result_item_hits"), picasso, new SearchResultViewHolder.SelectListener() {
            @Override
            public void onSelect(RecyclerView.ViewHolder viewHolder) {
                // With a null listener, taps do nothing.
                if(selectListener != null) {
                    selectListener.onSelect(searchResultList.get(viewHolder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, int position) {
        holder.bind(searchResultList.get(position));
    }

    @Override
    public int getItemCount() {
        return searchResultList.size();
    }

    /**
     * Uses the application context, so the shared static instance does not hold on to the activity
     * the first row came from.
     */
    private void initPicassoInstance(View view) {
        if(picasso == null) {
            picasso = new Picasso.Builder(view.getContext().getApplicationContext()).downloader(
                    new OkHttp3Downloader(OkHttpUtil.INSTANCE.CLIENT_WITH_CACHE("SearchResultViewHolder", view.getContext().getApplicationContext())))
                    .build();

        }
    }
}
