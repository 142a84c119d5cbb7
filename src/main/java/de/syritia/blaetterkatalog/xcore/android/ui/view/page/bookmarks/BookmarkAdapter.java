/*
 * Feeds a list of Bookmark objects into a RecyclerView, inflating one bookmark_list_item row per
 * view holder and binding each row with its bookmark and whether its position equals the
 * highlighted one. Selections, deletions and comment edits from a row come back through
 * BookmarkViewHolder.InteractionListener, are turned into the bookmark at that holder's current
 * adapter position and are forwarded to the BookmarkItemListener. All adapters share one static
 * Picasso instance, created lazily on the first onCreateViewHolder call and handed to every
 * holder.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import de.syritia.blaetterkatalog.android.codebase.app.bookmark.Bookmark;
import de.syritia.blaetterkatalog.android.codebase.app.util.OkHttpUtil;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import java.util.List;

class BookmarkAdapter extends RecyclerView.Adapter<BookmarkViewHolder> {

    private final BookmarkItemListener listener;
    private List<Bookmark> itemList;
    /**
     * Static, so one instance serves every adapter and holder; it stays null until
     * initPicassoInstance first runs.
     */
    private static Picasso picasso;
    /**
     * Row index drawn as highlighted; a value matching no row, such as -1, highlights nothing.
     */
    private int highlightedPosition;

    private final XCoreTranslator xCoreTranslator;

    public interface BookmarkItemListener {
        void onSelect(Bookmark bookmark);
        void onDelete(Bookmark bookmark);
        void onCommentChanged(Bookmark bookmark);
    }

    public BookmarkAdapter(List<Bookmark> bookmarkItemList,
                           int highlightedPosition,
                           BookmarkItemListener listener,
                           final XCoreTranslator xCoreTranslator) {
        super();
        this.itemList = bookmarkItemList;
        this.highlightedPosition = highlightedPosition;
        this.listener = listener;
        this.xCoreTranslator = xCoreTranslator;
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater =
                LayoutInflater.from(parent.getContext());
        View view = layoutInflater
                .inflate(R.layout.bookmark_list_item, parent, false);

        initPicassoInstance(view);

        // The position is looked up when the event fires rather than captured here, because one
        // holder is rebound to different rows as the list scrolls. Events are dropped when no
        // listener was given.
        return new BookmarkViewHolder(view, picasso, new BookmarkViewHolder.InteractionListener() {
            @Override
            public void onSelect(RecyclerView.ViewHolder viewHolder) {
                if (listener != null) {
                    listener.onSelect(itemList.get(viewHolder.getAdapterPosition()));
                }
            }

            @Override
            public void onDelete(RecyclerView.ViewHolder viewHolder) {
                if (listener != null) {
                    listener.onDelete(itemList.get(viewHolder.getAdapterPosition()));
                }
            }

            @Override
            public void onCommentChanged(RecyclerView.ViewHolder viewHolder) {
                if (listener != null) {
                    listener.onCommentChanged(itemList.get(viewHolder.getAdapterPosition()));
                }
            }
        }, xCoreTranslator);
    }

    public void setHighlightedPosition(int highlightedPosition) {
        this.highlightedPosition = highlightedPosition;
        // A full refresh is needed because both the previously highlighted row and the new one
        // must be rebound.
        notifyDataSetChanged();
    }

    public void setBookmarkItemList(List<Bookmark> bookmarkItemList) {
        // The list reference is stored as given; every later bind and item count reads from it
        // directly.
        this.itemList = bookmarkItemList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        Bookmark bookmark = itemList.get(position);
        holder.bind(bookmark, position == highlightedPosition);
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    private void initPicassoInstance(View view) {
        // Builds the shared instance only once, from the application context, with an OkHttp3
        // downloader whose client comes from OkHttpUtil.CLIENT_WITH_CACHE given the view holder's
        // simple class name.
        if (picasso == null) {
            picasso = new Picasso.Builder(view.getContext().getApplicationContext())
                    .downloader(new OkHttp3Downloader(OkHttpUtil.INSTANCE.CLIENT_WITH_CACHE(
                            BookmarkViewHolder.class.getSimpleName(),
                            view.getContext().getApplicationContext()
                    )))
                    .build();
        }
    }
}
