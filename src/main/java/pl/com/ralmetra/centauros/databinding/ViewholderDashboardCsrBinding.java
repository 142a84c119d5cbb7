/*
 * Wraps an inflated viewholder_dashboard_csr layout in an object whose final fields point straight
 * at its child views, so callers skip repeated id lookups. Either inflate overload inflates the
 * layout and hands the root to bind. bind looks up each required child by id in a fixed order and
 * builds the instance only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first missing id. The root must be a FrameLayout, because bind casts it for both
 * rootView and rootLayout. Instances hold no other state, and every field is set once in the
 * private constructor.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.moos.library.CircleProgressView;

import pl.com.ralmetra.centauros.R;

/**
 * All view references are final and non-null. They are assigned only through bind, so a held
 * instance never has a view that is missing.
 */
public final class ViewholderDashboardCsrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final FrameLayout cardDetailsButton;

  @NonNull
  public final ImageView dashboardHomeCsrBackground;

  @NonNull
  public final AppCompatImageView dashboardHomeCsrImageView;

  @NonNull
  public final TextView dashboardHomeCsrMaxValue;

  @NonNull
  public final TextView dashboardHomeCsrPointsLabel;

  @NonNull
  public final CircleProgressView dashboardHomeCsrProgress;

  @NonNull
  public final TextView dashboardHomeCsrText1;

  @NonNull
  public final TextView dashboardHomeCsrText2;

  @NonNull
  public final TextView dashboardHomeCsrText3;

  @NonNull
  public final TextView dashboardHomeCsrTextName;

  @NonNull
  public final TextView dashboardHomeCsrTextOrganizationName;

  @NonNull
  public final TextView dashboardHomeCsrTextPoints;

  @NonNull
  public final TextView dashboardHomeCsrValue;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this is the same FrameLayout
   * that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final MaterialCardView singleImageCard;

  /**
   * Private so that instances can come only from bind, which has already rejected every null view
   * before calling this.
   */
  private ViewholderDashboardCsrBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull FrameLayout cardDetailsButton, @NonNull ImageView dashboardHomeCsrBackground,
      @NonNull AppCompatImageView dashboardHomeCsrImageView,
      @NonNull TextView dashboardHomeCsrMaxValue, @NonNull TextView dashboardHomeCsrPointsLabel,
      @NonNull CircleProgressView dashboardHomeCsrProgress, @NonNull TextView dashboardHomeCsrText1,
      @NonNull TextView dashboardHomeCsrText2, @NonNull TextView dashboardHomeCsrText3,
      @NonNull TextView dashboardHomeCsrTextName,
      @NonNull TextView dashboardHomeCsrTextOrganizationName,
      @NonNull TextView dashboardHomeCsrTextPoints, @NonNull TextView dashboardHomeCsrValue,
      @NonNull FrameLayout rootLayout, @NonNull MaterialCardView singleImageCard) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cardDetailsButton = cardDetailsButton;
    this.dashboardHomeCsrBackground = dashboardHomeCsrBackground;
    this.dashboardHomeCsrImageView = dashboardHomeCsrImageView;
    this.dashboardHomeCsrMaxValue = dashboardHomeCsrMaxValue;
    this.dashboardHomeCsrPointsLabel = dashboardHomeCsrPointsLabel;
    this.dashboardHomeCsrProgress = dashboardHomeCsrProgress;
    this.dashboardHomeCsrText1 = dashboardHomeCsrText1;
    this.dashboardHomeCsrText2 = dashboardHomeCsrText2;
    this.dashboardHomeCsrText3 = dashboardHomeCsrText3;
    this.dashboardHomeCsrTextName = dashboardHomeCsrTextName;
    this.dashboardHomeCsrTextOrganizationName = dashboardHomeCsrTextOrganizationName;
    this.dashboardHomeCsrTextPoints = dashboardHomeCsrTextPoints;
    this.dashboardHomeCsrValue = dashboardHomeCsrValue;
    this.rootLayout = rootLayout;
    this.singleImageCard = singleImageCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDashboardCsrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDashboardCsrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. The parent still supplies LayoutParams,
    // and inflate then returns the layout's own root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.viewholder_dashboard_csr, parent, false);
    // Attaches by hand after inflating. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDashboardCsrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block. Only a full pass reaches the return
    // inside it, so falling out of the block means a required view was not found, and id still
    // holds that view's id.
    missingId: {
      id = R.id.arrow;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. The result is cast to the declared type at this assignment, so a view of another class
      // raises a ClassCastException instead.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cardDetailsButton;
      FrameLayout cardDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsButton == null) {
        break missingId;
      }

      id = R.id.dashboard_home_csr_background;
      ImageView dashboardHomeCsrBackground = ViewBindings.findChildViewById(rootView, id);
      if (dashboardHomeCsrBackground == null) {
        break missingId;
      }

      id = R.id.dashboard_home_csr_image_view;
      AppCompatImageView dashboardHomeCsrImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardHomeCsrImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_home_csr_max_value;
      TextView dashboardHomeCsrMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (dashboardHomeCsrMaxValue == null) {
        break missingId;
      }

      id = R.id.dashboard_home_csr_points_label;
      TextView dashboardHomeCsrPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (dashboardHomeCsrPointsLabel == null) {
        break missingId;
      }

      id = R.id.dashboard_home_csr_progress;
      CircleProgressView dashboardHomeCsrProgress = ViewBindings.findChildViewById(rootView, id);
      if (dashboardHomeCsrProgress == null) {
        break missingId;
      }

      id = R.id.dashboard_home_csr_text_1;
      TextView dashboardHomeCsrText1 = ViewBindings.findChildViewById(rootView, id);
      if (dashboardHomeCsrText1 == null) {
        break missingId;
      }

      id = R.id.dashboard_home_csr_text_2;
      TextView dashboardHomeCsrText2 = ViewBindings.findChildViewById(rootView, id);
      if (dashboardHomeCsrText2 == null) {
        break missingId;
      }

      id = R.id.dashboard_home_csr_text_3;
      TextView dashboardHomeCsrText3 = ViewBindings.findChildViewById(rootView, id);
      if (dashboardHomeCsrText3 == null) {
        break missingId;
      }

      id = R.id.dashboard_home_csr_text_name;
      TextView dashboardHomeCsrTextName = ViewBindings.findChildViewById(rootView, id);
      if (dashboardHomeCsrTextName == null) {
        break missingId;
      }

      id = R.id.dashboard_home_csr_text_organization_name;
      TextView dashboardHomeCsrTextOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (dashboardHomeCsrTextOrganizationName == null) {
        break missingId;
      }

      id = R.id.dashboard_home_csr_text_points;
      TextView dashboardHomeCsrTextPoints = ViewBindings.findChildViewById(rootView, id);
      if (dashboardHomeCsrTextPoints == null) {
        break missingId;
      }

      id = R.id.dashboard_home_csr_value;
      TextView dashboardHomeCsrValue = ViewBindings.findChildViewById(rootView, id);
      if (dashboardHomeCsrValue == null) {
        break missingId;
      }

      // The root fills the rootLayout role and is not looked up, so it can never be reported as
      // missing. A root of another class fails this cast with a ClassCastException.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.singleImageCard;
      MaterialCardView singleImageCard = ViewBindings.findChildViewById(rootView, id);
      if (singleImageCard == null) {
        break missingId;
      }

      // Reached only after all fifteen child lookups returned non-null. The root is cast again for
      // the rootView field, so rootView and rootLayout refer to one object.
      return new ViewholderDashboardCsrBinding((FrameLayout) rootView, arrow, cardDetailsButton,
          dashboardHomeCsrBackground, dashboardHomeCsrImageView, dashboardHomeCsrMaxValue,
          dashboardHomeCsrPointsLabel, dashboardHomeCsrProgress, dashboardHomeCsrText1,
          dashboardHomeCsrText2, dashboardHomeCsrText3, dashboardHomeCsrTextName,
          dashboardHomeCsrTextOrganizationName, dashboardHomeCsrTextPoints, dashboardHomeCsrValue,
          rootLayout, singleImageCard);
    }
    // getResourceName returns the full package:type/entry form. For example, if text_1 is found
    // but text_2 is absent, id was last set to R.id.dashboard_home_csr_text_2, so the message ends
    // in id/dashboard_home_csr_text_2 after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
