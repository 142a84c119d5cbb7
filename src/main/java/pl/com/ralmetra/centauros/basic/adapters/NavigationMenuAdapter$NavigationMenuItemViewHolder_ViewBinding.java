/*
 * Binds and clears the single name text view of a plain menu item holder. The view is required in
 * the source and cast to TextView. unbind nulls the holder and may run once.
 */
package pl.com.ralmetra.centauros.basic.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NavigationMenuAdapter$NavigationMenuItemViewHolder_ViewBinding implements Unbinder {
  private NavigationMenuAdapter$NavigationMenuItemViewHolder holder;

  public NavigationMenuAdapter$NavigationMenuItemViewHolder_ViewBinding(NavigationMenuAdapter$NavigationMenuItemViewHolder holder, View source) {
    this.holder = holder;

    holder.nameTextView = Utils.findRequiredViewAsType(source, 2131363649, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationMenuAdapter$NavigationMenuItemViewHolder holder = this.holder;
    // Throws on a second unbind, because the first one nulls the holder.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.nameTextView = null;
  }
}
