/*
 * Binds the phone-number screen layout, rooted in a ScrollView, to six typed views, including a
 * RalmetraInput for the number. inflate passes the inflated root to bind, which looks up each id
 * in field order and constructs the binding only if all are present. Otherwise bind throws an
 * exception naming the first id not found.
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
import pl.com.ralmetra.centauros.redesign23.RalmetraInput;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentCrmPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RalmetraProgressBar loading;

  @NonNull
  public final ImageView logo;

  /**
   * phoneNumberInput is bound under R.id.phone_number_input, a different id style from the
   * camel-case ids of the other fields, so layout edits must keep that exact name.
   */
  @NonNull
  public final RalmetraInput phoneNumberInput;

  @NonNull
  public final TextView title;

  private FragmentCrmPhoneNumberBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton confirmButton, @NonNull LinearLayout content,
      @NonNull RalmetraProgressBar loading, @NonNull ImageView logo,
      @NonNull RalmetraInput phoneNumberInput, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.content = content;
    this.loading = loading;
    this.logo = logo;
    this.phoneNumberInput = phoneNumberInput;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and root layout params stay unresolved.
   */
  @NonNull
  public static FragmentCrmPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the root to bind. The parent, when
    // given, supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_crm_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmPhoneNumberBinding bind(@NonNull View rootView) {
    // After a break, id keeps the last id tried. If logo is found but phone_number_input is not,
    // the message names the phone number input.
    int id;
    missingId: {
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
      RalmetraProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.phone_number_input;
      RalmetraInput phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six views were found by this point. The cast requires the layout root to be a
      // ScrollView.
      return new FragmentCrmPhoneNumberBinding((ScrollView) rootView, confirmButton, content,
          loading, logo, phoneNumberInput, title);
    }
    // getResourceName converts the failing numeric id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
