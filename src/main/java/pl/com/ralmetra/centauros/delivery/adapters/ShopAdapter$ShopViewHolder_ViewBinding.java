/*
 * Connects a ShopAdapter.ShopViewHolder to its row. The three text fields are found by id and
 * cast, and clicks on selectButton call onClickSelectShop through a debouncing listener. unbind
 * clears the fields and the button's listener and may run only once.
 */
package pl.com.ralmetra.centauros.delivery.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R;

public class ShopAdapter$ShopViewHolder_ViewBinding implements Unbinder {
  private ShopAdapter.ShopViewHolder viewHolder;

  private View selectButtonView;

  public ShopAdapter$ShopViewHolder_ViewBinding(final ShopAdapter.ShopViewHolder viewHolder,
      View source) {
    this.viewHolder = viewHolder;

    View view;
    viewHolder.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    viewHolder.shopAdress = Utils.findRequiredViewAsType(source, R.id.shopAdress, "field 'shopAdress'", TextView.class);
    viewHolder.shopOpenHours = Utils.findRequiredViewAsType(source, R.id.shopOpenHours, "field 'shopOpenHours'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectButton, "method 'onClickSelectShop'");
    // Kept only so unbind can detach the listener; the holder has no field for this button.
    selectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        viewHolder.onClickSelectShop();
      }
    });
  }

  @Override
  public void unbind() {
    ShopAdapter.ShopViewHolder viewHolder = this.viewHolder;
    // viewHolder is nulled by the first call, so a second call throws.
    if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
    this.viewHolder = null;

    viewHolder.shopName = null;
    viewHolder.shopAdress = null;
    viewHolder.shopOpenHours = null;

    selectButtonView.setOnClickListener(null);
    selectButtonView = null;
  }
}
