/*
 * Binds and clears the name text view of a divider menu item holder. It uses a separate view id
 * from the plain item's name view. unbind may run once, since the holder is nulled on the first
 * call.
 */
package pl.com.ralmetra.centauros.basic.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NavigationMenuAdapter$NavigationMenuItemWithDividerViewHolder_ViewBinding implements Unbinder {
  private NavigationMenuAdapter$NavigationMenuItemWithDividerViewHolder holder;

  public NavigationMenuAdapter$NavigationMenuItemWithDividerViewHolder_ViewBinding(NavigationMenuAdapter$NavigationMenuItemWithDividerViewHolder holder, View source) {
    this.holder = holder;

    holder.nameTextView = Utils.findRequiredViewAsType(source, 2131363650, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationMenuAdapter$NavigationMenuItemWithDividerViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, holder is null, so any repeated unbind stops at the check above.
    this.holder = null;

    holder.nameTextView = null;
  }
}
