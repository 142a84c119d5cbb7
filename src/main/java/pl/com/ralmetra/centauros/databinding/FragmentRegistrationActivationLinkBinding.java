/*
 * Inflates or wraps the fragment_registration_activation_link layout, whose root is a ScrollView,
 * and keeps six required descendants as final fields: two TextViews, a MaterialButton, a
 * LinearLayout, a progress bar and an ImageView. Both inflate overloads end in bind, which
 * searches for the views in declaration order and throws naming the first one missing.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentRegistrationActivationLinkBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accountCreated;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RalmetraProgressBar loading;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  /**
   * accountCreated and title are both TextViews, so swapping them at a call would compile and bind
   * the wrong view; bind passes them in parameter order.
   */
  private FragmentRegistrationActivationLinkBinding(@NonNull ScrollView rootView,
      @NonNull TextView accountCreated, @NonNull MaterialButton confirmButton,
      @NonNull LinearLayout content, @NonNull RalmetraProgressBar loading, @NonNull ImageView logo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.accountCreated = accountCreated;
    this.confirmButton = confirmButton;
    this.content = content;
    this.loading = loading;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationActivationLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationActivationLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent supplies only layout params; it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration_activation_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationActivationLinkBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Checked first, so its id is the one reported when several views are missing.
      id = R.id.accountCreated;
      TextView accountCreated = ViewBindings.findChildViewById(rootView, id);
      if (accountCreated == null) {
        break missingId;
      }

      // The same R.id constants are also looked up by the agreements binding; each lookup searches
      // only below the root it is given, so the two layouts do not interfere.
      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loading;
      // In this layout loading must be a RalmetraProgressBar. In the agreements layout the same id
      // is a FrameLayout, so the two fields are not interchangeable.
      RalmetraProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Checked last; the error names title only when the five views before it were found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ScrollView.
      return new FragmentRegistrationActivationLinkBinding((ScrollView) rootView, accountCreated,
          confirmButton, content, loading, logo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
