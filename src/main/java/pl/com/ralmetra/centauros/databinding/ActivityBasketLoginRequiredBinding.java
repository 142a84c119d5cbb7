/*
 * Turns the activity_basket_login_required layout into an object with typed fields for its
 * ConstraintLayout root and five child views: two MaterialButtons, a GifImageView, a TextView and
 * a custom button type. Both inflate overloads inflate the layout and hand the new root to bind,
 * and bind is the only caller of the private constructor. So every instance holds all five views,
 * and bind throws instead of building one when any view is absent, naming the first missing ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.RossmanButton;
import pl.droidsonroids.gif.GifImageView;

public final class ActivityBasketLoginRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueWithoutRegistration;

  @NonNull
  public final GifImageView icon;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final TextView message;

  @NonNull
  public final RossmanButton register;

  private ActivityBasketLoginRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueWithoutRegistration, @NonNull GifImageView icon,
      @NonNull MaterialButton login, @NonNull TextView message, @NonNull RossmanButton register) {
    this.rootView = rootView;
    this.continueWithoutRegistration = continueWithoutRegistration;
    this.icon = icon;
    this.login = login;
    this.message = message;
    this.register = register;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasketLoginRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasketLoginRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the inflater
    // from attaching; attaching happens below only when asked, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_basket_login_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasketLoginRequiredBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when one returns null the break leaves id holding
    // that view's ID for the message below; lookups run in field order and stop at the first gap.
    missingId: {
      id = R.id.continueWithoutRegistration;
      MaterialButton continueWithoutRegistration = ViewBindings.findChildViewById(rootView, id);
      if (continueWithoutRegistration == null) {
        break missingId;
      }

      id = R.id.icon;
      GifImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.register;
      RossmanButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityBasketLoginRequiredBinding((ConstraintLayout) rootView,
          continueWithoutRegistration, icon, login, message, register);
    }
    // getResourceName gives a name such as pl.com.ralmetra.centauros:id/login, which keeps the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
