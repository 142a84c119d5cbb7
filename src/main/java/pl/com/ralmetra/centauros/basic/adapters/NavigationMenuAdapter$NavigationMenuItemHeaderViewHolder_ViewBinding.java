/*
 * Fills and clears the three text view fields of a header view holder. The constructor finds each
 * required view by id in the source view and casts it to TextView. unbind may run once: it drops
 * the holder reference first and then nulls each field.
 */
package pl.com.ralmetra.centauros.basic.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NavigationMenuAdapter$NavigationMenuItemHeaderViewHolder_ViewBinding implements Unbinder {
  private NavigationMenuAdapter$NavigationMenuItemHeaderViewHolder holder;

  public NavigationMenuAdapter$NavigationMenuItemHeaderViewHolder_ViewBinding(NavigationMenuAdapter$NavigationMenuItemHeaderViewHolder holder, View source) {
    this.holder = holder;

    holder.deliveryTypeTextView = Utils.findRequiredViewAsType(source, 2131363644, "field 'deliveryTypeTextView'", TextView.class);
    holder.descriptionTextView = Utils.findRequiredViewAsType(source, 2131363645, "field 'descriptionTextView'", TextView.class);
    holder.titleTextView = Utils.findRequiredViewAsType(source, 2131363646, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationMenuAdapter$NavigationMenuItemHeaderViewHolder holder = this.holder;
    // The holder reference is the only state that records whether the binding is still live, so a
    // repeated unbind fails here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the guard above instead of touching the
    // holder again.
    this.holder = null;

    holder.deliveryTypeTextView = null;
    holder.descriptionTextView = null;
    holder.titleTextView = null;
  }
}
