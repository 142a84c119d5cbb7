package pl.com.ralmetra.centauros.basic.adapters;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class NavigationMenuAdapter$NavigationMenuItemWithDividerViewHolder extends RecyclerView.ViewHolder {
  /**
   * Left package-private for direct assignment by the binding class.
   */
  @BindView(2131363650)
  TextView nameTextView;

  protected NavigationMenuAdapter$NavigationMenuItemWithDividerViewHolder() {
    super(null);
  }
}
