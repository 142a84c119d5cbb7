/*
 * Binds a holder_dashboard_retail_banner_tab tree, exposing a background ImageView and a CardView
 * under a FrameLayout root. inflate creates the tree and passes it to bind, which also serves
 * HolderDashboardRetailBannerBinding when that class binds its oneElement child. Fields are set
 * once in the private constructor.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class HolderDashboardRetailBannerTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CardView cardContainer;

  private HolderDashboardRetailBannerTabBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull CardView cardContainer) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardContainer = cardContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDashboardRetailBannerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardRetailBannerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the optional parent without attaching, so bind receives the layout root
    // itself.
    View root = inflater.inflate(R.layout.holder_dashboard_retail_banner_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardRetailBannerTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    // backgroundImage is checked before cardContainer. When both are missing, only
    // backgroundImage's name reaches the message.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // The root, including a oneElement view handed in by the banner binding, must be a
      // FrameLayout or the cast throws ClassCastException.
      return new HolderDashboardRetailBannerTabBinding((FrameLayout) rootView, backgroundImage,
          cardContainer);
    }
    // A missing id becomes its package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
