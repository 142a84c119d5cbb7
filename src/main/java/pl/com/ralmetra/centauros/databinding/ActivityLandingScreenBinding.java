/*
 * Binds the activity_landing_screen layout's close icon, logo, title, login button, RossmanButton
 * and RodoInfoView into typed fields. inflate inflates the layout and passes the root to bind.
 * bind resolves six children in a fixed order. An instance exists only when every one of them is
 * found, so callers can use each field without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.RodoInfoView;
import pl.com.ralmetra.centauros.basic.views.RossmanButton;

public final class ActivityLandingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RossmanButton registerButton;

  @NonNull
  public final RodoInfoView rodoView;

  @NonNull
  public final TextView title;

  private ActivityLandingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull MaterialButton loginButton, @NonNull ImageView logo,
      @NonNull RossmanButton registerButton, @NonNull RodoInfoView rodoView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.loginButton = loginButton;
    this.logo = logo;
    this.registerButton = registerButton;
    this.rodoView = rodoView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps the returned view as the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_landing_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingScreenBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id to report.
    int id;
    // Every lookup records its id first, so breaking out leaves id on the first absent view and
    // skips the rest of the searches.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.registerButton;
      // The found view is cast to RossmanButton on assignment, so a registerButton id on another
      // view class fails with ClassCastException rather than the missing-view error.
      RossmanButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.rodo_view;
      RodoInfoView rodoView = ViewBindings.findChildViewById(rootView, id);
      if (rodoView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout runs last, after all six lookups succeed.
      return new ActivityLandingScreenBinding((ConstraintLayout) rootView, close, loginButton, logo,
          registerButton, rodoView, title);
    }
    // For R.id.rodo_view the message ends in id/rodo_view, the name in the layout, not the field
    // name rodoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
