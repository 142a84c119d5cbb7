/*
 * Binds the holder_dashboard_brand_list layout, a ConstraintLayout root, to a barrier, a
 * RecyclerView, a details button, title and subtitle texts, and a nested
 * HolderDashboardBrandBinding for the tempLayput child. inflate leads to bind, which resolves the
 * children in field order. When bind reaches tempLayput it calls HolderDashboardBrandBinding.bind
 * on that child, so the nested layout's own images are checked before titleText. Any failure, at
 * either level, ends in a NullPointerException naming the id that was missing.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class HolderDashboardBrandListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier8;

  @NonNull
  public final RecyclerView brandList;

  @NonNull
  public final MaterialButton detailsButton;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as the nested binding rather than a View; the included root is reached through
   * tempLayput.getRoot().
   */
  @NonNull
  public final HolderDashboardBrandBinding tempLayput;

  @NonNull
  public final TextView titleText;

  private HolderDashboardBrandListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier8, @NonNull RecyclerView brandList,
      @NonNull MaterialButton detailsButton, @NonNull TextView subtitleText,
      @NonNull HolderDashboardBrandBinding tempLayput, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.barrier8 = barrier8;
    this.brandList = brandList;
    this.detailsButton = detailsButton;
    this.subtitleText = subtitleText;
    this.tempLayput = tempLayput;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDashboardBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A present parent supplies layout params only. attachToParent true adds the root explicitly
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_dashboard_brand_list, parent, false);
   if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardBrandListBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.barrier8;
      Barrier barrier8 = ViewBindings.findChildViewById(rootView, id);
      if (barrier8 == null) {
        break missingId;
      }

      id = R.id.brandList;
      RecyclerView brandList = ViewBindings.findChildViewById(rootView, id);
      if (brandList == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      MaterialButton detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Example: if tempLayput is found but its foregroundImage is absent, the nested bind throws
      // naming foregroundImage. This method's own handler below is never reached, and titleText is
      // not checked.
      id = R.id.tempLayput;
      View tempLayput = ViewBindings.findChildViewById(rootView, id);
      if (tempLayput == null) {
        break missingId;
      }
      // The nested bind casts tempLayput to FrameLayout, so this child must be that layout's root
      // type.
      HolderDashboardBrandBinding binding_tempLayput = HolderDashboardBrandBinding.bind(tempLayput);

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every required lookup has succeeded by this point, including the nested one.
      return new HolderDashboardBrandListBinding((ConstraintLayout) rootView, barrier8, brandList,
          detailsButton, subtitleText, binding_tempLayput, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
