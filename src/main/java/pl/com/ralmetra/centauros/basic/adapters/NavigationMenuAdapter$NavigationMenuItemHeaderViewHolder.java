package pl.com.ralmetra.centauros.basic.adapters;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class NavigationMenuAdapter$NavigationMenuItemHeaderViewHolder extends RecyclerView.ViewHolder {
  /**
   * Package-private, because the binding class in this package assigns these fields directly.
   */
  @BindView(2131363644)
  TextView deliveryTypeTextView;

  @BindView(2131363645)
  TextView descriptionTextView;

  @BindView(2131363646)
  TextView titleTextView;

  protected NavigationMenuAdapter$NavigationMenuItemHeaderViewHolder() {
    super(null);
  }
}
