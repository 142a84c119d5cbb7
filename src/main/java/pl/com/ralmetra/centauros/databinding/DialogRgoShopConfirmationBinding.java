/*
 * Holds typed references to the nine required views of the dialog_rgo_shop_confirmation layout
 * under a ConstraintLayout root, including two buttons and the city and street text views. The
 * inflate overloads create the view tree and pass its root to bind. bind looks up each child by id
 * and calls the private constructor only when all are present. A missing child stops construction
 * with a NullPointerException naming that id, so a caller never holds a partly filled object.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogRgoShopConfirmationBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton changeLocalizationBtn;

  @NonNull
  public final TextView city;

  @NonNull
  public final MaterialButton continueRgoProcessBtn;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageView point;

  @NonNull
  public final MaterialCardView shopInfo;

  @NonNull
  public final TextView street;

  @NonNull
  public final TextView text;

  @NonNull
  public final CardView topLine;

  /**
   * Only bind calls this, after checking that every argument is non-null, so each public field is
   * set once and is never null.
   */
  private DialogRgoShopConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton changeLocalizationBtn, @NonNull TextView city,
      @NonNull MaterialButton continueRgoProcessBtn, @NonNull AppCompatImageView logo,
      @NonNull AppCompatImageView point, @NonNull MaterialCardView shopInfo,
      @NonNull TextView street, @NonNull TextView text, @NonNull CardView topLine) {
    this.rootView = rootView;
    this.changeLocalizationBtn = changeLocalizationBtn;
    this.city = city;
    this.continueRgoProcessBtn = continueRgoProcessBtn;
    this.logo = logo;
    this.point = point;
    this.shopInfo = shopInfo;
    this.street = street;
    this.text = text;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRgoShopConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The caller must place getRoot
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRgoShopConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent.
    // The parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.dialog_rgo_shop_confirmation, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRgoShopConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // This is a labeled block: each failed lookup breaks out with id set and skips the return, so
    // the code after the block runs only on failure. Lookups follow the id names alphabetically,
    // from change_localization_btn to top_line.
    missingId: {
      id = R.id.change_localization_btn;
      // findChildViewById returns the match typed to the variable. A view with this id but of
      // another class throws ClassCastException instead of reaching the null check.
      MaterialButton changeLocalizationBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeLocalizationBtn == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.continue_rgo_process_btn;
      MaterialButton continueRgoProcessBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueRgoProcessBtn == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.point;
      AppCompatImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.shop_info;
      MaterialCardView shopInfo = ViewBindings.findChildViewById(rootView, id);
      if (shopInfo == null) {
        break missingId;
      }

      id = R.id.street;
      TextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.top_line;
      CardView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout assumes the root class of whatever view was passed to
      // bind. A different root class throws ClassCastException.
      return new DialogRgoShopConfirmationBinding((ConstraintLayout) rootView,
          changeLocalizationBtn, city, continueRgoProcessBtn, logo, point, shopInfo, street, text,
          topLine);
    }
    // id still holds the value of the lookup that failed, for example R.id.logo if logo was the
    // first absent view, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
