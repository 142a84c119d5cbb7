/*
 * Wraps the viewholder_card_banner layout, whose root is a MaterialCardView, and exposes seven of
 * its inner views as typed fields. The no-parent inflate delegates to the three-argument inflate.
 * That method inflates the tree unattached, optionally adds it to the parent, and calls bind. bind
 * finds each view by ID in a fixed order and creates the binding only when every lookup succeeds.
 * A missing view ends binding with an exception that carries the resource name of its ID.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ViewholderCardBannerBinding implements ViewBinding {
  /**
   * Root view, typed as MaterialCardView to match the layout's root element; getRoot returns it
   * with that type so callers can use card-specific methods.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final TextView description;

  /**
   * A ConstraintLayout nested inside the card, bound as a container rather than a single widget.
   */
  @NonNull
  public final ConstraintLayout helpModule;

  @NonNull
  public final MaterialButton linkButton;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView pointsLabel;

  @NonNull
  public final TextView pointsValue;

  private ViewholderCardBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView background, @NonNull TextView description,
      @NonNull ConstraintLayout helpModule, @NonNull MaterialButton linkButton,
      @NonNull AppCompatImageView logo, @NonNull TextView pointsLabel,
      @NonNull TextView pointsValue) {
    this.rootView = rootView;
    this.background = background;
    this.description = description;
    this.helpModule = helpModule;
    this.linkButton = linkButton;
    this.logo = logo;
    this.pointsLabel = pointsLabel;
    this.pointsValue = pointsValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCardBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so this method alone decides whether
    // the view is added to the parent.
    View root = inflater.inflate(R.layout.viewholder_card_banner, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCardBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups share one id variable. Each assigns it before searching, so a null result
    // jumps to the code after the block while id still identifies the missing view. For example,
    // if background, description and helpModule are found but linkButton is not, the error names
    // link_button and the last three IDs are not searched.
    missingId: {
      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.help_module;
      ConstraintLayout helpModule = ViewBindings.findChildViewById(rootView, id);
      if (helpModule == null) {
        break missingId;
      }

      id = R.id.link_button;
      MaterialButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.points_label;
      TextView pointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsLabel == null) {
        break missingId;
      }

      id = R.id.points_value;
      TextView pointsValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsValue == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView here, so a root of another type throws
      // ClassCastException even when all seven children exist.
      return new ViewholderCardBannerBinding((MaterialCardView) rootView, background, description,
          helpModule, linkButton, logo, pointsLabel, pointsValue);
    }
    // Reached only through a break, which means id holds the ID of a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
