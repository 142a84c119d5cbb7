/*
 * Wraps the root of the dashboard_modal_card_dialog layout and nine of its child views as typed,
 * non-null fields, so callers reach them without repeated lookups. Either inflate overload
 * inflates the layout and passes the root to bind. bind can also be called directly on a view that
 * was inflated elsewhere. bind looks up each child by id in a fixed order and calls the private
 * constructor only when every lookup succeeded, so no field of a built instance is null.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.DashboardMediaView;

public final class DashboardModalCardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DashboardMediaView backgroundImage;

  @NonNull
  public final MaterialButton detailsButton;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imagePlayThumb;

  @NonNull
  public final TextView modalSubtitle;

  @NonNull
  public final TextView modalTitle;

  @NonNull
  public final MaterialCardView singleImageCard;

  @NonNull
  public final View topDialogView;

  /**
   * Private, so instances come only from bind, which checks each view for null before passing it
   * here.
   */
  private DashboardModalCardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashboardMediaView backgroundImage, @NonNull MaterialButton detailsButton,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView imagePlayThumb, @NonNull TextView modalSubtitle,
      @NonNull TextView modalTitle, @NonNull MaterialCardView singleImageCard,
      @NonNull View topDialogView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.detailsButton = detailsButton;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imagePlayThumb = imagePlayThumb;
    this.modalSubtitle = modalSubtitle;
    this.modalTitle = modalTitle;
    this.singleImageCard = singleImageCard;
    this.topDialogView = topDialogView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardModalCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardModalCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater uses parent only for layout parameters, and attaching
    // happens through addView below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dashboard_modal_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardModalCardDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step stores the id before the lookup, so a null result breaks out with id still naming
    // the failed view. Lookups run from background_image to topDialogView. If modalTitle and
    // topDialogView are both absent, only modalTitle is reported.
    missingId: {
      id = R.id.background_image;
      DashboardMediaView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.details_button;
      MaterialButton detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imagePlayThumb;
      ImageView imagePlayThumb = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayThumb == null) {
        break missingId;
      }

      id = R.id.modalSubtitle;
      TextView modalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (modalSubtitle == null) {
        break missingId;
      }

      id = R.id.modalTitle;
      TextView modalTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalTitle == null) {
        break missingId;
      }

      id = R.id.singleImageCard;
      MaterialCardView singleImageCard = ViewBindings.findChildViewById(rootView, id);
      if (singleImageCard == null) {
        break missingId;
      }

      id = R.id.topDialogView;
      View topDialogView = ViewBindings.findChildViewById(rootView, id);
      if (topDialogView == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views. The ConstraintLayout cast runs here,
      // after the lookups, so a root of the wrong type fails with ClassCastException and not with
      // the missing-view message.
      return new DashboardModalCardDialogBinding((ConstraintLayout) rootView, backgroundImage,
          detailsButton, guidelineEnd, guidelineStart, imagePlayThumb, modalSubtitle, modalTitle,
          singleImageCard, topDialogView);
    }
    // Converts the numeric id into its full resource name, in the form package:id/entry, for
    // example ending in id/details_button when the button lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this NullPointerException carrying the name, never as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
