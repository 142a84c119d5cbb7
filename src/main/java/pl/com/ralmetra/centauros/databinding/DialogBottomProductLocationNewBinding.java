/*
 * Binds the dialog_bottom_product_location_new layout, a tree with a card at its root, to
 * twenty-three typed child fields. The inflate overloads create the tree from the layout resource
 * and hand its root to bind, and callers with an existing tree call bind directly. bind looks up
 * every child by id and stops at the first one that is absent. Only when all are found does it
 * build the instance through the private constructor, so no field is ever null and each reference
 * comes from the same root.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

/**
 * Holds a private card root and twenty-three public final children, all set once and never
 * replaced, so a rebuilt tree needs a new binding from bind.
 */
public final class DialogBottomProductLocationNewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The arrows are typed AppCompatImageView, and bind assigns each found view to this type. The
   * view under arrow_left, arrow_middle or arrow_right must be one, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView arrowLeft;

  @NonNull
  public final AppCompatImageView arrowMiddle;

  @NonNull
  public final AppCompatImageView arrowRight;

  /**
   * Declared as a plain ImageView, so any ImageView subclass under the close id is accepted.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView emptyLocation;

  /**
   * locationContainer and locationView are separate ConstraintLayout lookups, and both ids must
   * exist for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final ConstraintLayout locationView;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView productLocationCategory;

  @NonNull
  public final TextView productLocationCategoryLabel;

  /**
   * The first, second and third cards are each a CardView with its own TextView. Each pair is
   * looked up independently, so a card present without its text still fails bind.
   */
  @NonNull
  public final CardView productLocationFirstCardView;

  @NonNull
  public final TextView productLocationFirstText;

  @NonNull
  public final TextView productLocationPosition;

  @NonNull
  public final CardView productLocationSecondCardView;

  @NonNull
  public final TextView productLocationSecondText;

  @NonNull
  public final TextView productLocationSegment;

  @NonNull
  public final TextView productLocationShelf;

  @NonNull
  public final CardView productLocationThirdCardView;

  @NonNull
  public final TextView productLocationThirdText;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textMiddle;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView title;

  /**
   * No checks happen here; the constructor relies on bind having rejected every null. Its
   * parameter order must match the call at the end of bind, since many neighbours share the
   * TextView type and a swap would still compile.
   */
  private DialogBottomProductLocationNewBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView arrowLeft, @NonNull AppCompatImageView arrowMiddle,
      @NonNull AppCompatImageView arrowRight, @NonNull ImageView close,
      @NonNull TextView emptyLocation, @NonNull ConstraintLayout locationContainer,
      @NonNull ConstraintLayout locationView, @NonNull MaterialButton okButton,
      @NonNull TextView productLocationCategory, @NonNull TextView productLocationCategoryLabel,
      @NonNull CardView productLocationFirstCardView,
      @NonNull TextView productLocationFirstText, @NonNull TextView productLocationPosition,
      @NonNull CardView productLocationSecondCardView,
      @NonNull TextView productLocationSecondText, @NonNull TextView productLocationSegment,
      @NonNull TextView productLocationShelf, @NonNull CardView productLocationThirdCardView,
      @NonNull TextView productLocationThirdText, @NonNull TextView textLeft,
      @NonNull TextView textMiddle, @NonNull TextView textRight, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowMiddle = arrowMiddle;
    this.arrowRight = arrowRight;
    this.close = close;
    this.emptyLocation = emptyLocation;
    this.locationContainer = locationContainer;
    this.locationView = locationView;
    this.okButton = okButton;
    this.productLocationCategory = productLocationCategory;
    this.productLocationCategoryLabel = productLocationCategoryLabel;
    this.productLocationFirstCardView = productLocationFirstCardView;
    this.productLocationFirstText = productLocationFirstText;
    this.productLocationPosition = productLocationPosition;
    this.productLocationSecondCardView = productLocationSecondCardView;
    this.productLocationSecondText = productLocationSecondText;
    this.productLocationSegment = productLocationSegment;
    this.productLocationShelf = productLocationShelf;
    this.productLocationThirdCardView = productLocationThirdCardView;
    this.productLocationThirdText = productLocationThirdText;
    this.textLeft = textLeft;
    this.textMiddle = textMiddle;
    this.textRight = textRight;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomProductLocationNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot turn the root's own layout attributes into layout
    // params, so the returned root is detached and carries no params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomProductLocationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // is what bind and its root cast need. The parent still lets the inflater create layout params
    // of the matching kind.
    View root = inflater.inflate(R.layout.dialog_bottom_product_location_new, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomProductLocationNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw below. Falling off its end cannot
    // happen because its last statement returns.
    missingId: {
      // Lookups go in alphabetical order of id name, and that order decides which id is reported.
      // With product_location_shelf and text_left both missing, shelf is checked first and is the
      // one named.
      id = R.id.arrow_left;
      AppCompatImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_middle;
      AppCompatImageView arrowMiddle = ViewBindings.findChildViewById(rootView, id);
      if (arrowMiddle == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      AppCompatImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.empty_location;
      TextView emptyLocation = ViewBindings.findChildViewById(rootView, id);
      if (emptyLocation == null) {
        break missingId;
      }

      id = R.id.location_container;
      ConstraintLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.location_view;
      ConstraintLayout locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.product_location_category;
      TextView productLocationCategory = ViewBindings.findChildViewById(rootView, id);
      if (productLocationCategory == null) {
        break missingId;
      }

      id = R.id.product_location_category_label;
      TextView productLocationCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (productLocationCategoryLabel == null) {
        break missingId;
      }

      id = R.id.product_location_first_card_view;
      CardView productLocationFirstCardView = ViewBindings.findChildViewById(rootView, id);
      if (productLocationFirstCardView == null) {
        break missingId;
      }

      id = R.id.product_location_first_text;
      TextView productLocationFirstText = ViewBindings.findChildViewById(rootView, id);
      if (productLocationFirstText == null) {
        break missingId;
      }

      id = R.id.product_location_position;
      TextView productLocationPosition = ViewBindings.findChildViewById(rootView, id);
      if (productLocationPosition == null) {
        break missingId;
      }

      id = R.id.product_location_second_card_view;
      CardView productLocationSecondCardView = ViewBindings.findChildViewById(rootView, id);
      if (productLocationSecondCardView == null) {
        break missingId;
      }

      id = R.id.product_location_second_text;
      TextView productLocationSecondText = ViewBindings.findChildViewById(rootView, id);
      if (productLocationSecondText == null) {
        break missingId;
      }

      id = R.id.product_location_segment;
      TextView productLocationSegment = ViewBindings.findChildViewById(rootView, id);
      if (productLocationSegment == null) {
        break missingId;
      }

      id = R.id.product_location_shelf;
      TextView productLocationShelf = ViewBindings.findChildViewById(rootView, id);
      if (productLocationShelf == null) {
        break missingId;
      }

      id = R.id.product_location_third_card_view;
      CardView productLocationThirdCardView = ViewBindings.findChildViewById(rootView, id);
      if (productLocationThirdCardView == null) {
        break missingId;
      }

      id = R.id.product_location_third_text;
      TextView productLocationThirdText = ViewBindings.findChildViewById(rootView, id);
      if (productLocationThirdText == null) {
        break missingId;
      }

      id = R.id.text_left;
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.text_middle;
      TextView textMiddle = ViewBindings.findChildViewById(rootView, id);
      if (textMiddle == null) {
        break missingId;
      }

      id = R.id.text_right;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      // title is the twenty-third and last lookup; passing this check means every child was found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast needs a MaterialCardView root. Any other root type throws ClassCastException
      // even after all lookups succeeded.
      return new DialogBottomProductLocationNewBinding((MaterialCardView) rootView, arrowLeft,
          arrowMiddle, arrowRight, close, emptyLocation, locationContainer, locationView, okButton,
          productLocationCategory, productLocationCategoryLabel, productLocationFirstCardView,
          productLocationFirstText, productLocationPosition, productLocationSecondCardView,
          productLocationSecondText, productLocationSegment, productLocationShelf,
          productLocationThirdCardView, productLocationThirdText, textLeft, textMiddle, textRight,
          title);
    }
    // id still holds the lookup that failed. getResourceName turns it into the package:type/name
    // form, so a missing title gives a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view being absent is signalled with NullPointerException. Nothing here catches
    // it, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
