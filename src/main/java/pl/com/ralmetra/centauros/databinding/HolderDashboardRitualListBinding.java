/*
 * Binds a holder_dashboard_ritual_list tree: a barrier, brandList RecyclerView, details button,
 * subtitle and title texts, and a nested HolderDashboardRitualBinding. bind walks the ids in field
 * order. When it reaches tempLayput it delegates that subtree to the ritual binding, then
 * continues to titleText and builds the object only after all lookups succeed. inflate just builds
 * the tree and calls bind.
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

public final class HolderDashboardRitualListBinding implements ViewBinding {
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
   * A full inner binding whose root is the view found under tempLayput; its button is reached
   * through it.
   */
  @NonNull
  public final HolderDashboardRitualBinding tempLayput;

  @NonNull
  public final TextView titleText;

  private HolderDashboardRitualListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier8, @NonNull RecyclerView brandList,
      @NonNull MaterialButton detailsButton, @NonNull TextView subtitleText,
      @NonNull HolderDashboardRitualBinding tempLayput, @NonNull TextView titleText) {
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
  public static HolderDashboardRitualListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardRitualListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_dashboard_ritual_list, parent, false);
    // Inflating with attachToRoot false returns the new root, and it is then attached by hand if
    // asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardRitualListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    // Lookups stop at the first miss. For example, if subtitleText is absent, the nested binding
    // and titleText are never examined.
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

      id = R.id.tempLayput;
      // Found as a plain View; the nested bind checks its type and content.
      View tempLayput = ViewBindings.findChildViewById(rootView, id);
      if (tempLayput == null) {
        break missingId;
      }
      // Runs before titleText is checked. If the inner button is missing, the inner
      // NullPointerException escapes here even when titleText is also absent, and the outer block
      // never reports anything.
      HolderDashboardRitualBinding binding_tempLayput = HolderDashboardRitualBinding.bind(tempLayput);

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException here.
      return new HolderDashboardRitualListBinding((ConstraintLayout) rootView, barrier8, brandList,
          detailsButton, subtitleText, binding_tempLayput, titleText);
    }
    // The failing id is stated as package:id/name, e.g. ending in id/titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
