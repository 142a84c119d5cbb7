/*
 * Holds the single name text view of a plain navigation menu item, as a package-visible field for
 * its binding class.
 */
package pl.com.ralmetra.centauros.basic.adapters;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import pl.com.ralmetra.centauros.R;

public class NavigationMenuAdapter$NavigationMenuItemViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.navigation_menu_item_name)
  TextView nameTextView;

  protected NavigationMenuAdapter$NavigationMenuItemViewHolder() {
    super(null);
  }
}
