/*
 * Exposes the views of the activity_login_required layout as public fields. inflate builds the
 * layout and passes its root to bind, which searches for six child IDs in turn and casts the root
 * to ConstraintLayout. It builds the binding only when every lookup returns a view; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.droidsonroids.gif.GifImageView;

public final class ActivityLoginRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final GifImageView icon;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final MaterialButton register;

  /**
   * Same object as the private root field; both come from the single root view given to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLoginRequiredBinding(@NonNull ConstraintLayout root,
      @NonNull BottomNavigationView bottomNav, @NonNull GifImageView icon,
      @NonNull MaterialButton login, @NonNull AppCompatTextView message,
      @NonNull MaterialButton register, @NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.bottomNav = bottomNav;
    this.icon = icon;
    this.login = login;
    this.message = message;
    this.register = register;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLoginRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is inflated detached, and the inflater has no parent from which to
    // build layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRequiredBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Each lookup result is tested for null before the next ID is tried, so if both bottomNav
      // and login are missing, the error names bottomNav.
      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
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
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.register;
      MaterialButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      // The cast comes before the toolbar lookup, so a root of another type throws
      // ClassCastException even when the toolbar is present.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again here and passed as root, while rootView2 fills the public rootView
      // field, so both fields reference one object.
      return new ActivityLoginRequiredBinding((ConstraintLayout) rootView, bottomNav, icon, login,
          message, register, rootView2, toolbar);
    }
    // Reached only by a break; the resource name, in package:type/entry form, makes the exception
    // message readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
