/*
 * Binds the select-number layout: a LinearLayout root holding minus and plus ImageViews and a
 * TextInputEditText. bind resolves the three ids in that order. It either returns a binding whose
 * fields are all non-null or throws a NullPointerException naming the first id it could not find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import pl.com.ralmetra.centauros.R;

public final class BasketProductSelectNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonMinus;

  @NonNull
  public final ImageView buttonPlus;

  /**
   * The lookup result is cast to TextInputEditText on assignment, so a different widget under this
   * id fails with ClassCastException.
   */
  @NonNull
  public final TextInputEditText selectNumberText;

  private BasketProductSelectNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonMinus, @NonNull ImageView buttonPlus,
      @NonNull TextInputEditText selectNumberText) {
    this.rootView = rootView;
    this.buttonMinus = buttonMinus;
    this.buttonPlus = buttonPlus;
    this.selectNumberText = selectNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketProductSelectNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketProductSelectNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is this layout's root, which is what
    // bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.basket_product_select_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketProductSelectNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If buttonMinus is missing, buttonPlus and selectNumberText are never searched for.
      id = R.id.button_minus;
      ImageView buttonMinus = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinus == null) {
        break missingId;
      }

      id = R.id.button_plus;
      ImageView buttonPlus = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlus == null) {
        break missingId;
      }

      id = R.id.select_number_text;
      TextInputEditText selectNumberText = ViewBindings.findChildViewById(rootView, id);
      if (selectNumberText == null) {
        break missingId;
      }

      return new BasketProductSelectNumberBinding((LinearLayout) rootView, buttonMinus, buttonPlus,
          selectNumberText);
    }
    // The message names only one id even when more are missing, so restoring that view may expose
    // the next missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
