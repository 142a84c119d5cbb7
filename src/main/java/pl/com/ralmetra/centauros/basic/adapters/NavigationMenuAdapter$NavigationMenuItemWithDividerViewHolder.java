/*
 * Holds the name text view of a navigation menu item shown with a divider, as a package-visible
 * field for its binding class.
 */
package pl.com.ralmetra.centauros.basic.adapters;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import pl.com.ralmetra.centauros.R;

public class NavigationMenuAdapter$NavigationMenuItemWithDividerViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.navigation_menu_item_with_divider_name)
  TextView nameTextView;

  protected NavigationMenuAdapter$NavigationMenuItemWithDividerViewHolder() {
    super(null);
  }
}
