/*
 * Binds the holder_dashboard_category_list layout, a ConstraintLayout root, to a barrier, a
 * RecyclerView field named brandList, a details button, title and subtitle texts, and a nested
 * HolderDashboardCategoryBinding for the tempLayput child. bind checks the children in field order
 * and delegates tempLayput to HolderDashboardCategoryBinding.bind. The category images and name
 * must therefore be present before titleText is even looked up. Any missing view, at either level,
 * ends the call with a NullPointerException naming that id, and no partial binding is returned.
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

public final class HolderDashboardCategoryListBinding implements ViewBinding {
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
   * Nested binding for the included child; its views are reached as tempLayput.backgroundImage,
   * tempLayput.foregroundImage and tempLayput.name.
   */
  @NonNull
  public final HolderDashboardCategoryBinding tempLayput;

  @NonNull
  public final TextView titleText;

  private HolderDashboardCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier8, @NonNull RecyclerView brandList,
      @NonNull MaterialButton detailsButton, @NonNull TextView subtitleText,
      @NonNull HolderDashboardCategoryBinding tempLayput, @NonNull TextView titleText) {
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
  public static HolderDashboardCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. attachToParent true attaches the root through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_dashboard_category_list, parent, false);
   if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardCategoryListBinding bind(@NonNull View rootView) {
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

      // Example: if tempLayput lacks its name view, the nested bind throws naming name. titleText
      // is then never checked, and the handler below is skipped.
      id = R.id.tempLayput;
      View tempLayput = ViewBindings.findChildViewById(rootView, id);
      if (tempLayput == null) {
        break missingId;
      }
      // The nested bind casts this child to FrameLayout, so the included root must be that type.
      HolderDashboardCategoryBinding binding_tempLayput = HolderDashboardCategoryBinding.bind(tempLayput);

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; the nested binding is stored in place of the raw
      // tempLayput view.
      return new HolderDashboardCategoryListBinding((ConstraintLayout) rootView, barrier8,
          brandList, detailsButton, subtitleText, binding_tempLayput, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
