/*
 * Feeds overview items to a RecyclerView grid of page thumbnails and reports a tap as the tapped
 * item. Even and odd positions use separate view types, so PageViewHolder can push even cells to
 * the end edge and odd cells to the start edge. Every holder shares one lazily built Picasso
 * instance that downloads through a cached OkHttp client.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import de.syritia.blaetterkatalog.android.codebase.app.util.OkHttpUtil;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.ViewHolderSelectListener;

import java.util.List;

class OverviewAdapter extends RecyclerView.Adapter<PageViewHolder> {

    private List<OverviewItem> pageList;
    private final PageSelectListener pageSelectListener;
    /**
     * Static, so a single Picasso instance and its cache are shared by every adapter; it is built
     * on the first view creation.
     */
    private static Picasso picasso;

    public OverviewAdapter(List<OverviewItem> list, PageSelectListener selectListener) {
        pageList = list;
        pageSelectListener = selectListener;
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.page_preview_element, parent, false);
        initPicassoInstance(view);
        // viewType 0, the even positions, becomes the left-side variant.
        return new PageViewHolder(view, viewType == 0, picasso, new ViewHolderSelectListener() {
            @Override
            public void onSelect(RecyclerView.ViewHolder holder) {
                if (pageSelectListener != null) {
                    // The position is read at tap time because the holder may have been rebound to
                    // another item since it was created.
                    pageSelectListener.onSelect(pageList.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        holder.bind(pageList.get(position));
    }

    @Override
    public int getItemCount() {
        return pageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Gives two view types, 0 for even and 1 for odd positions, so recycled cells keep the
        // side they were laid out for; position 5 gives type 1.
        return position % 2;
    }

    private void initPicassoInstance(View view) {
        if (picasso == null) {
            // Uses the application context, so the shared instance does not hold on to an
            // activity.
            picasso = new Picasso.Builder(view.getContext().getApplicationContext())
                    .downloader(new OkHttp3Downloader(OkHttpUtil.INSTANCE.CLIENT_WITH_CACHE("PageViewHolder", view.getContext().getApplicationContext())))
                    .build();
        }
    }

    public interface PageSelectListener {
        void onSelect(OverviewItem item);
    }
}
