/*
 * Binds the activity_voucher_benefit_details layout to typed fields for a progress bar, a toolbar
 * and a RecyclerView under a ConstraintLayout root. inflate reads the layout and passes the root
 * to bind. bind looks each view up by id and either builds the binding or throws naming the first
 * id it could not find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

/**
 * View binding for activity_voucher_benefit_details.xml.
 */
public final class ActivityVoucherBenefitDetailsBinding implements ViewBinding {
  @SuppressWarnings("NullableProblems")
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RalmetraProgressBar couponMainProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView voucherRecyclerView;

  /**
   * Reached only from bind after all three views were found, so each field of a built binding is
   * non-null.
   */
  private ActivityVoucherBenefitDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RalmetraProgressBar couponMainProgress, @NonNull Toolbar toolbar,
      @NonNull RecyclerView voucherRecyclerView) {
    this.rootView = rootView;
    this.couponMainProgress = couponMainProgress;
    this.toolbar = toolbar;
    this.voucherRecyclerView = voucherRecyclerView;
  }

  @Override
  @SuppressWarnings("NullableProblems")
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherBenefitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherBenefitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back for bind. With attachToParent
    // true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voucher_benefit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherBenefitDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The progress bar is checked first, then the toolbar, then the list; an earlier miss hides
    // any later ones.
    missingId: {
      id = R.id.coupon_main_progress;
      RalmetraProgressBar couponMainProgress = ViewBindings.findChildViewById(rootView, id);
      if (couponMainProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.voucher_recycler_view;
      RecyclerView voucherRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (voucherRecyclerView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a non-ConstraintLayout root throws ClassCastException here.
      return new ActivityVoucherBenefitDetailsBinding((ConstraintLayout) rootView,
          couponMainProgress, toolbar, voucherRecyclerView);
    }
    // Example: with only voucher_recycler_view missing, id holds that value, and the message ends
    // with package:id/voucher_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
