/*
 * Binds the basket login dialog layout, whose root is a CardView. It exposes a close icon, two
 * LinearLayout containers, a separator card, and the MaterialButtons newAccount, withAccount and
 * withoutAccount. The inflate overloads create the view tree and hand it to bind. bind checks
 * seven ids in fixed order and runs the constructor only when every one resolved, so callers never
 * receive a partially filled binding.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class BasketLoginDialogBinding implements ViewBinding {
  /**
   * Kept private; callers reach the dialog's top-level CardView through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout container2;

  @NonNull
  public final MaterialButton newAccount;

  @NonNull
  public final CardView separator;

  @NonNull
  public final MaterialButton withAccount;

  @NonNull
  public final MaterialButton withoutAccount;

  private BasketLoginDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView close, @NonNull LinearLayout container1,
      @NonNull LinearLayout container2, @NonNull MaterialButton newAccount,
      @NonNull CardView separator, @NonNull MaterialButton withAccount,
      @NonNull MaterialButton withoutAccount) {
    this.rootView = rootView;
    this.close = close;
    this.container1 = container1;
    this.container2 = container2;
    this.newAccount = newAccount;
    this.separator = separator;
    this.withAccount = withAccount;
    this.withoutAccount = withoutAccount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The view is attached afterwards by addView, so
    // attachment depends on the flag alone. Calling with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.basket_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketLoginDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup so that on break it still holds the id that failed.
      // close is tried first, so it is the one reported when several ids are missing.
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container_1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container_2;
      LinearLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.new_account;
      MaterialButton newAccount = ViewBindings.findChildViewById(rootView, id);
      if (newAccount == null) {
        break missingId;
      }

      id = R.id.separator;
      // separator is a CardView here, so a plain View carrying this id would fail the assignment
      // with ClassCastException instead of breaking out.
      CardView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.with_account;
      MaterialButton withAccount = ViewBindings.findChildViewById(rootView, id);
      if (withAccount == null) {
        break missingId;
      }

      id = R.id.without_account;
      MaterialButton withoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (withoutAccount == null) {
        break missingId;
      }

      return new BasketLoginDialogBinding((CardView) rootView, close, container1, container2,
          newAccount, separator, withAccount, withoutAccount);
    }
    // Reached only through a break; turns the failing id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
