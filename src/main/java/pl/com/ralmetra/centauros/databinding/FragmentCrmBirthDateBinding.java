/*
 * Binds the views of the birth date screen to final typed fields. The screen has a ScrollView
 * root, a masked text input and its text input layout, a confirm button, a progress indicator, a
 * logo and a title. inflate creates the tree and forwards it to bind, which resolves each ID below
 * the root. bind then either passes all the views to the private constructor or throws with the
 * name of the first view it could not find.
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

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentCrmBirthDateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LinearLayout content;

  /**
   * A masked edit text from the maskedEditText library; the view declared at this ID must be of
   * that class, or the cast in bind fails.
   */
  @NonNull
  public final MaskedEditText input;

  /**
   * bind finds this field and input through separate lookups and does not check that input sits
   * inside this layout.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final RalmetraProgressBar loading;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  private FragmentCrmBirthDateBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton confirmButton, @NonNull LinearLayout content,
      @NonNull MaskedEditText input, @NonNull TextInputLayout inputLayout,
      @NonNull RalmetraProgressBar loading, @NonNull ImageView logo, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.content = content;
    this.input = input;
    this.inputLayout = inputLayout;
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
  public static FragmentCrmBirthDateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmBirthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the new root, not parent. Attaching is then
    // done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_crm_birth_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmBirthDateBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks here, jumping past the return to the throw. At that point id holds
    // the ID that failed, checked in the order confirmButton, content, input, inputLayout,
    // loading, logo, title.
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

      id = R.id.input;
      // The result is cast to MaskedEditText at this assignment, so a plain edit text with this ID
      // throws ClassCastException here instead of the missing-view error.
      MaskedEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root is cast to ScrollView here, which
      // throws ClassCastException for any other root type.
      return new FragmentCrmBirthDateBinding((ScrollView) rootView, confirmButton, content, input,
          inputLayout, loading, logo, title);
    }
    // Turns the numeric ID into its resource name so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
