/*
 * Holds the login and register text views of a navigation menu row, as package-visible fields for
 * its binding class to assign.
 */
package pl.com.ralmetra.centauros.basic.adapters;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import pl.com.ralmetra.centauros.R;

public class NavigationMenuAdapter$NavigationMenuItemLoginViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.navigation_menu_login)
  TextView loginTextView;

  @BindView(R.id.navigation_menu_register)
  TextView registerTextView;

  protected NavigationMenuAdapter$NavigationMenuItemLoginViewHolder() {
    super(null);
  }
}
