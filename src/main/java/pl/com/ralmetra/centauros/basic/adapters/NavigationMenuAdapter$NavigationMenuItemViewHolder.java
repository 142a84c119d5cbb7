package pl.com.ralmetra.centauros.basic.adapters;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class NavigationMenuAdapter$NavigationMenuItemViewHolder extends RecyclerView.ViewHolder {
  /**
   * Package-private so the binding class can assign it.
   */
  @BindView(2131363649)
  TextView nameTextView;

  protected NavigationMenuAdapter$NavigationMenuItemViewHolder() {
    super(null);
  }
}
