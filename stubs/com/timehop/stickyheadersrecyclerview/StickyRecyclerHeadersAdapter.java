// Stand-in for timehop's sticky-headers-recyclerview (only a pre-AndroidX build exists, not served
// here): the adapter side, one header per header id, as the grouped brand and filter lists implement it.
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    /** The header of the item at position; items with the same id share one header, -1 for none. */
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
