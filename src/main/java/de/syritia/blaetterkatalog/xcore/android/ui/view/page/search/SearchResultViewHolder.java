/*
 * Holds one result row's views, looked up once in the constructor so that bind can refill them
 * cheaply each time the row is reused. bind writes the page name, a hit count with the given
 * prefix, the HTML snippet and a thumbnail loaded through Picasso. A tap anywhere on the row
 * passes the holder itself to the SelectListener.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;

public class SearchResultViewHolder extends RecyclerView.ViewHolder {

    public interface SelectListener {
        void onSelect(RecyclerView.ViewHolder viewHolder);
    }

    private final TextView label;
    private final ImageView thumbnail;
    private final TextView numHits;
    private final TextView textSnippet;

    private final String numHitsPrefix;

    private final Picasso picasso;

    public SearchResultViewHolder(final View view, final String numHitsPrefix, final Picasso picasso, final SelectListener selectListener) {
        super(view);
        this.numHitsPrefix = numHitsPrefix;
        this.picasso = picasso;

        // The holder, not an item, is passed on, because a reused holder shows different items
        // over time.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onSelect(SearchResultViewHolder.this);
                }
            }
        });

        label = view.findViewById(R.id.page_label);
        thumbnail = view.findViewById(R.id.page_thumbnail);
        numHits = view.findViewById(R.id.search_result_num_hits);
        textSnippet = view.findViewById(R.id.search_result_snippet);
    }

    public void bind(SearchResultListItem searchResultPage) {
        label.setText(searchResultPage.pageName);
        // For example, a prefix of "Hits" and hitsPerPage 4 give "Hits 4".
        numHits.setText(numHitsPrefix + " " + searchResultPage.hitsPerPage);
        // Setting an empty text when there is no snippet keeps a reused row from showing the
        // previous item's snippet.
        if (searchResultPage.htmlText != null) {
            textSnippet.setText(Html.fromHtml(searchResultPage.htmlText));
        } else {
            textSnippet.setText("");
        }

        // FileLoaderFactory turns thumbUrl into a URI, and Picasso loads it into the thumbnail in
        // the background.
        picasso.load(FileLoaderFactory.getFileUri(searchResultPage.thumbUrl)).into(thumbnail);
    }


}
