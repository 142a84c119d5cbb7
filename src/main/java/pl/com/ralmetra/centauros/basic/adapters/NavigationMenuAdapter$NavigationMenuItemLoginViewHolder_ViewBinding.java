/*
 * Assigns the login and register text views of a login-row holder from a source view, and clears
 * them again. Each lookup requires the view to exist and to be a TextView. unbind may run only
 * once per binding.
 */
package pl.com.ralmetra.centauros.basic.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NavigationMenuAdapter$NavigationMenuItemLoginViewHolder_ViewBinding implements Unbinder {
  private NavigationMenuAdapter$NavigationMenuItemLoginViewHolder holder;

  public NavigationMenuAdapter$NavigationMenuItemLoginViewHolder_ViewBinding(NavigationMenuAdapter$NavigationMenuItemLoginViewHolder holder, View source) {
    this.holder = holder;

    holder.loginTextView = Utils.findRequiredViewAsType(source, 2131363647, "field 'loginTextView'", TextView.class);
    holder.registerTextView = Utils.findRequiredViewAsType(source, 2131363648, "field 'registerTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationMenuAdapter$NavigationMenuItemLoginViewHolder holder = this.holder;
    // Throws on a second unbind, because the holder reference is nulled on the first.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.loginTextView = null;
    holder.registerTextView = null;
  }
}
