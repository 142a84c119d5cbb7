package pl.com.ralmetra.centauros.basic.adapters;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class NavigationMenuAdapter$NavigationMenuItemLoginViewHolder extends RecyclerView.ViewHolder {
  /**
   * Must stay package-private: the binding class assigns these fields directly.
   */
  @BindView(2131363647)
  TextView loginTextView;

  @BindView(2131363648)
  TextView registerTextView;

  protected NavigationMenuAdapter$NavigationMenuItemLoginViewHolder() {
    super(null);
  }
}
