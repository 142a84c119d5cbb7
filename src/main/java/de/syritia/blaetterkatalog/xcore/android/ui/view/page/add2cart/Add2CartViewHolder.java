package de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.syritia.blaetterkatalog.xcore.android.R;

/**
 * View Holder for {@link Add2CartListFragment} RecyclerView list item views.
 */
class Add2CartViewHolder extends RecyclerView.ViewHolder{
    private String boundId;
    private TextView label;

    /**
     * Constructs a new ViewHolder instance.
     *
     * @param view the view to hand over to the super class. The View "represents" an item in the RecyclerView.
     * @param listener the click listener that needs to be notified if the item is clicked
     */
    public Add2CartViewHolder(View view, final InteractionListener listener) {
        super(view);
        // Only the cart image reacts to clicks. A tap on the label does nothing.
        view.findViewById(R.id.add_2_cart_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null. In that case the click is ignored.
                if (listener != null) {
                    listener.onSelect(Add2CartViewHolder.this);
                }
            }
        });
        // Looked up once here, so that bind() only needs to set the text.
        label = (TextView) view.findViewById(R.id.add_2_cart_label);
    }

    /**
     * Binds the final, concrete item that is represented by the {@link RecyclerView.ViewHolder}.
     * @param itemId Bind an id that is represented by the view.
     */
    public void bind(String itemId) {
        // The id is both stored and shown as the label text.
        boundId = itemId;
        label.setText(itemId);
    }

    /**
     * A interaction listener that notifies listeners about user interactions.
     */
    interface InteractionListener {

        /**
         * This method will notify a listener about a user selecting an item in the UI.
         *
         * @param viewHolder the ViewHolder representing the selected item.
         */
        void onSelect(RecyclerView.ViewHolder viewHolder);

    }
}
