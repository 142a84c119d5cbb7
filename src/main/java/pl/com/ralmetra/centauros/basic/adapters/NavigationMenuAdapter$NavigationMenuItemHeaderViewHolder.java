/*
 * Holds the three text views of a navigation menu header row: delivery type, description and
 * title. The fields are package-visible so that the matching binding class can assign them
 * directly.
 */
package pl.com.ralmetra.centauros.basic.adapters;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import pl.com.ralmetra.centauros.R;

public class NavigationMenuAdapter$NavigationMenuItemHeaderViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.navigation_menu_header_delivery_type)
  TextView deliveryTypeTextView;

  @BindView(R.id.navigation_menu_header_description)
  TextView descriptionTextView;

  @BindView(R.id.navigation_menu_header_title)
  TextView titleTextView;

  protected NavigationMenuAdapter$NavigationMenuItemHeaderViewHolder() {
    super(null);
  }
}
