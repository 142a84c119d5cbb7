/*
 * Wraps the shop navigation top bar layout: a ConstraintLayout root with two AppCompatImageView
 * children and two TextView children, each looked up by id in bind and stored in a final public
 * field. Both inflate overloads inflate the layout and delegate to bind, so bind's checks apply
 * however the binding is created. A missing child aborts with a NullPointerException instead of
 * leaving a field null.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewShopNavigationTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView shopInfo;

  @NonNull
  public final TextView shopInfoLabel;

  private ViewShopNavigationTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backArrow, @NonNull AppCompatImageView closeButton,
      @NonNull TextView shopInfo, @NonNull TextView shopInfoLabel) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.closeButton = closeButton;
    this.shopInfo = shopInfo;
    this.shopInfoLabel = shopInfoLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopNavigationTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopNavigationTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shop_navigation_top_bar, parent, false);
    // Attaching happens here, after inflation with attachToRoot false, so the root passed to bind
    // is the inflated layout itself rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopNavigationTopBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run back_arrow, close_button, shop_info, shop_info_label; the first one missing is
      // the id named in the exception, even if later ones are missing too.
      id = R.id.back_arrow;
      AppCompatImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.shop_info;
      TextView shopInfo = ViewBindings.findChildViewById(rootView, id);
      if (shopInfo == null) {
        break missingId;
      }

      id = R.id.shop_info_label;
      TextView shopInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewShopNavigationTopBarBinding((ConstraintLayout) rootView, backArrow,
          closeButton, shopInfo, shopInfoLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
