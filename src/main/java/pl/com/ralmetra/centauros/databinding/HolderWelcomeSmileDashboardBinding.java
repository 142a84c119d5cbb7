/*
 * Gives typed access to the welcome dashboard card: a details button, a text view, a guideline, a
 * MaterialCardView and a DashboardMediaView, all under a FrameLayout root. inflate builds
 * holder_welcome_smile_dashboard and hands it to bind. bind resolves the five children in order
 * and builds the binding, or throws with the name of the first missing view.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.DashboardMediaView;

public final class HolderWelcomeSmileDashboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton detailsButton;

  @NonNull
  public final TextView detaisText;

  /**
   * A Guideline only positions other views inside a ConstraintLayout and draws nothing, yet bind
   * still fails if it is absent.
   */
  @NonNull
  public final Guideline guideline29;

  @NonNull
  public final MaterialCardView singleImageCard;

  @NonNull
  public final DashboardMediaView singleItemImage;

  private HolderWelcomeSmileDashboardBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton detailsButton, @NonNull TextView detaisText,
      @NonNull Guideline guideline29, @NonNull MaterialCardView singleImageCard,
      @NonNull DashboardMediaView singleItemImage) {
    this.rootView = rootView;
    this.detailsButton = detailsButton;
    this.detaisText = detaisText;
    this.guideline29 = guideline29;
    this.singleImageCard = singleImageCard;
    this.singleItemImage = singleItemImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given: nothing is attached, and the caller adds getRoot() itself.
   */
  @NonNull
  public static HolderWelcomeSmileDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the inflated view is passed to
   * parent.addView.
   */
  @NonNull
  public static HolderWelcomeSmileDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_welcome_smile_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderWelcomeSmileDashboardBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // The order of lookups decides what is reported: with detailsButton found and detaisText
    // missing, id is left at detaisText, and the guideline, card and media view are never
    // searched.
    missingId: {
      id = R.id.detailsButton;
      MaterialButton detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.detaisText;
      TextView detaisText = ViewBindings.findChildViewById(rootView, id);
      if (detaisText == null) {
        break missingId;
      }

      id = R.id.guideline29;
      Guideline guideline29 = ViewBindings.findChildViewById(rootView, id);
      if (guideline29 == null) {
        break missingId;
      }

      id = R.id.singleImageCard;
      MaterialCardView singleImageCard = ViewBindings.findChildViewById(rootView, id);
      if (singleImageCard == null) {
        break missingId;
      }

      id = R.id.singleItemImage;
      DashboardMediaView singleItemImage = ViewBindings.findChildViewById(rootView, id);
      if (singleItemImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so any other top view throws
      // ClassCastException.
      return new HolderWelcomeSmileDashboardBinding((FrameLayout) rootView, detailsButton, detaisText,
          guideline29, singleImageCard, singleItemImage);
    }
    // getResourceName maps the id to its full name, for example one ending in id/singleItemImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
