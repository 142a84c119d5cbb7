/*
 * RecyclerView adapter that shows a list of strings, one per add_2_cart_list_item row. A tap on a
 * row is forwarded to Add2CartListItemListener with that row's string as pageId. The list can be
 * replaced at runtime, which redraws all rows.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.syritia.blaetterkatalog.xcore.android.R;

import java.util.ArrayList;

class Add2CartAdapter extends RecyclerView.Adapter<Add2CartViewHolder> {

  /**
   * Not final: setAdd2CartItemList replaces it, and the click callback reads whichever list is
   * current at tap time.
   */
  private ArrayList<String> itemList;

  private final Add2CartListItemListener listener;

  public Add2CartAdapter(ArrayList<String> add2CartList, Add2CartListItemListener listener) {
    this.itemList = add2CartList;
    this.listener = listener;
  }

  @Override
  public Add2CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_2_cart_list_item, parent, false);
    return new Add2CartViewHolder(view, new Add2CartViewHolder.InteractionListener() {
      @Override
      public void onSelect(RecyclerView.ViewHolder holder) {
        if (listener != null) {
          // getAdapterPosition gives the row's current position, so the string is looked up in the
          // list as it is now, not as it was when the holder was created.
          listener.onSelect(itemList.get(holder.getAdapterPosition()));
        }
      }
    });
  }

  public void setAdd2CartItemList(ArrayList<String> add2CartItemList) {
    this.itemList = add2CartItemList;

    // A full refresh is used because the whole list is replaced and there is no per-item change
    // information.
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(Add2CartViewHolder holder, int position) {
    holder.bind(itemList.get(position));
  }

  @Override
  public int getItemCount() {
    return itemList.size();
  }

  public interface Add2CartListItemListener {
    void onSelect(String pageId);
  }
}
