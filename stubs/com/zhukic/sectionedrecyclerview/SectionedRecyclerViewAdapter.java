// Stand-in for the sectioned-recyclerview library (com.zhukic), which no registry serves: a RecyclerView
// adapter that puts a subheader row before each section of items and can collapse and expand sections.
// Only the members that the catalogue's AnnotationsAdapter and AnnotationsFragment call.
package com.zhukic.sectionedrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class SectionedRecyclerViewAdapter<SH extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SUBHEADER = -1;

    private final Set<Integer> collapsedSections = new HashSet<>();

    /** The row layout, worked out once after each data change rather than on every bind. */
    private List<Integer> rows;

    protected SectionedRecyclerViewAdapter() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rows = null;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                rows = null;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                rows = null;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                rows = null;
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                rows = null;
            }
        });
    }

    /** Whether a new section starts between item position and position + 1. */
    public abstract boolean onPlaceSubheaderBetweenItems(int position);

    public abstract int getItemSize();

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract SH onCreateSubheaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(VH holder, int itemPosition);

    /** nextItemPosition: the first item of the section that the subheader heads. */
    public abstract void onBindSubheaderViewHolder(SH holder, int nextItemPosition);

    /** Rows from top to bottom: -(first item + 1) for a subheader, the item position for an item. */
    private List<Integer> rows() {
        if (rows != null) {
            return rows;
        }
        rows = new ArrayList<>();
        int section = -1;
        for (int item = 0; item < getItemSize(); item++) {
            if (item == 0 || onPlaceSubheaderBetweenItems(item - 1)) {
                section++;
                rows.add(-(item + 1));
            }
            if (!collapsedSections.contains(section)) {
                rows.add(item);
            }
        }
        return rows;
    }

    public int getSectionIndex(int adapterPosition) {
        List<Integer> rows = rows();
        int section = -1;
        for (int i = 0; i <= adapterPosition && i < rows.size(); i++) {
            if (rows.get(i) < 0) {
                section++;
            }
        }
        return section;
    }

    public boolean isSectionExpanded(int sectionIndex) {
        return !collapsedSections.contains(sectionIndex);
    }

    public void collapseSection(int sectionIndex) {
        collapsedSections.add(sectionIndex);
        notifyDataSetChanged();
    }

    public void expandSection(int sectionIndex) {
        collapsedSections.remove(sectionIndex);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows().get(position) < 0 ? TYPE_SUBHEADER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_SUBHEADER ? onCreateSubheaderViewHolder(parent, viewType) : onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int row = rows().get(position);
        if (row < 0) {
            onBindSubheaderViewHolder((SH) holder, -row - 1);
        } else {
            onBindItemViewHolder((VH) holder, row);
        }
    }
}
