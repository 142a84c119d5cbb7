/*
 * Shows a list of target groups in a RecyclerView, puts a check mark on the selected row and
 * reports taps to a caller-supplied listener. Each TargetGroupSpec is wrapped in a
 * TargetGroupWrapper that carries a selected flag, and view holders read that flag when bound.
 * Taps go through InternalSelectionListener, which updates the adapter's selectedItem and
 * previouslySelectedItem fields, refreshes the affected rows and then calls the outer listener
 * with both groups. setSelectedItem does the same bookkeeping from code but does not call the
 * listener.
 */
package de.syritia.blaetterkatalog.android.codebase.app.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Selectable;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.TargetGroupSpec;

import java.util.ArrayList;
import java.util.List;

public class TargetGroupSelectionAdapter extends RecyclerView.Adapter<TargetGroupSelectionAdapter.TargetGroupViewHolder> {

    /**
     * Wrappers kept in the order of the constructor's list, so a row's position is its index here.
     */
    private final List<TargetGroupWrapper> targetGroupList;

    /**
     * Wrapper currently marked, or null; both the click path and setSelectedItem clear the old one
     * before replacing it.
     */
    private TargetGroupWrapper selectedItem;
    /**
     * Overwritten only when a selection already existed, so it keeps its last value across calls
     * with nothing selected.
     */
    private TargetGroupWrapper previouslySelectedItem;

    private final InternalSelectionListener internalListener;

    public TargetGroupSelectionAdapter(final List<? extends TargetGroupSpec> targetGroupList,
                                       final SelectionListener listener) {
        this.internalListener = new InternalSelectionListener(listener);
        // A new list sized to the input, so the caller's list object is not the one the adapter
        // reads rows from.
        this.targetGroupList = new ArrayList<>(targetGroupList.size());
        for (final var targetGroup : targetGroupList) {
            this.targetGroupList.add(new TargetGroupWrapper(targetGroup));
        }
    }

    /**
     * Matches by reference (==), not equals, so an equal but distinct spec marks nothing and
     * leaves selectedItem null after the old mark is cleared. If the same instance appears twice,
     * both wrappers are marked and selectedItem ends as the last one.
     */
    public void setSelectedItem(final TargetGroupSpec targetGroup) {
        if (this.selectedItem != null) {
            this.previouslySelectedItem = this.selectedItem;
            this.deselectItem(this.selectedItem);
        }

        this.selectedItem = null;

        for (final var wrapper : this.targetGroupList) {
            if (wrapper.getTargetGroup() == targetGroup) {
                this.selectedItem = wrapper;
                this.selectItem(this.selectedItem);
            }
        }
    }

    @NonNull
    @Override
    public TargetGroupViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final var view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_target_group, parent, false);
        return new TargetGroupViewHolder(view, this.internalListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final TargetGroupViewHolder holder, final int position) {
        holder.bind(this.targetGroupList.get(position));
    }

    @Override
    public int getItemCount() {
        return this.targetGroupList.size();
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes to it change the rows.
     */
    public List<TargetGroupWrapper> getTargetGroupList() {
        return this.targetGroupList;
    }

    /**
     * Refreshes the row only if the flag really changes; wrappers do not override equals, so
     * indexOf finds this exact wrapper, and -1 means it is not in this adapter.
     */
    private void deselectItem(@NonNull final TargetGroupWrapper item) {
        if (item.isSelected()) {
            item.setSelected(false);
            final var position = this.targetGroupList.indexOf(item);
            if (position > -1) {
                this.notifyItemChanged(position);
            }
        }
    }

    /**
     * Mirror of deselectItem: sets the flag and redraws that row only when it was unset.
     */
    private void selectItem(@NonNull final TargetGroupWrapper item) {
        if (!item.isSelected()) {
            item.setSelected(true);
            final var position = this.targetGroupList.indexOf(item);
            if (position > -1) {
                this.notifyItemChanged(position);
            }
        }
    }

    /* package private */ static final class TargetGroupWrapper implements Selectable {

        private final TargetGroupSpec targetGroup;
        /**
         * Starts false; only the adapter changes it, through setSelected.
         */
        private boolean selected;

        public TargetGroupWrapper(final TargetGroupSpec targetGroup) {
            this.selected = false;
            this.targetGroup = targetGroup;
        }

        @Override
        public void setSelected(final boolean selected) {
            this.selected = selected;
        }

        @Override
        public boolean isSelected() {
            return this.selected;
        }

        public TargetGroupSpec getTargetGroup() {
            return this.targetGroup;
        }
    }

    /* package private */ static final class TargetGroupViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once per holder; targetGroupWrapper is replaced on every bind.
         */
        private View container;
        private View checkMark;
        private TextView label;
        private TargetGroupWrapper targetGroupWrapper;

        public TargetGroupViewHolder(@NonNull final View itemView, final InternalSelectionListener internalListener) {
            super(itemView);
            this.container = itemView.findViewById(R.id.item_container);
            this.label = itemView.findViewById(R.id.group_label);
            this.checkMark = itemView.findViewById(R.id.check_mark);
            this.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads the holder's targetGroupWrapper field when it fires, so
                    // after recycling it reports the item last bound, not the one present at
                    // creation.
                    var listener = internalListener;
                    if (listener != null) {
                        listener.onItemSelected(targetGroupWrapper);
                    }
                }
            });
        }

        public void bind(final TargetGroupWrapper targetGroupWrapper) {
            this.targetGroupWrapper = targetGroupWrapper;
            this.label.setText(targetGroupWrapper.getTargetGroup().getName());
            // GONE rather than INVISIBLE, so unselected rows do not keep space for the mark.
            this.checkMark.setVisibility(targetGroupWrapper.isSelected() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Non-static so it can read and change the adapter's selection fields.
     */
    private class InternalSelectionListener {

        private final SelectionListener listener;

        public InternalSelectionListener(final SelectionListener listener) {
            this.listener = listener;
        }

        /**
         * Tapping the already selected row A runs: previous = A, A unmarked and redrawn,
         * selectedItem = A, A marked and redrawn, then the listener receives A as both the
         * selected and the previous group.
         */
        public void onItemSelected(final TargetGroupWrapper itemToSelect) {

            if (selectedItem != null) {
                TargetGroupSelectionAdapter.this.previouslySelectedItem = TargetGroupSelectionAdapter.this.selectedItem;
                deselectItem(TargetGroupSelectionAdapter.this.selectedItem);
            }
            TargetGroupSelectionAdapter.this.selectedItem = itemToSelect;
            selectItem(TargetGroupSelectionAdapter.this.selectedItem);
            listener.onItemSelected(
                    TargetGroupSelectionAdapter.this.selectedItem.getTargetGroup(),
                    TargetGroupSelectionAdapter.this.previouslySelectedItem.getTargetGroup()
            );
        }

    }

    public interface SelectionListener {
        void onItemSelected(final TargetGroupSpec selectedTargetGroup, final TargetGroupSpec previouslySelectedTargetGroup);
    }
}
