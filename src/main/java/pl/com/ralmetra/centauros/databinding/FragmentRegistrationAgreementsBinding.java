/*
 * Inflates or wraps the fragment_registration_agreements layout, whose ScrollView root has six
 * required descendants that are kept as final fields, including a RecyclerView, a MaterialButton
 * and a FrameLayout. Both inflate overloads delegate to bind, which finds them in declaration
 * order, builds the binding only when all are present, and otherwise throws naming the first
 * missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentRegistrationAgreementsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView agreementsList;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LinearLayout content;

  /**
   * Typed as FrameLayout, so only ViewGroup methods are available on it; if the layout changes
   * this view's type, bind throws ClassCastException at its lookup rather than the missing-view
   * error.
   */
  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  /**
   * Private; bind supplies every argument after finding it, in this parameter order.
   */
  private FragmentRegistrationAgreementsBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView agreementsList, @NonNull MaterialButton confirmButton,
      @NonNull LinearLayout content, @NonNull FrameLayout loading, @NonNull ImageView logo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.agreementsList = agreementsList;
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
  public static FragmentRegistrationAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching is left to the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_registration_agreements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationAgreementsBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Checked first, so it is reported when the list and other views are all missing.
      id = R.id.agreementsList;
      RecyclerView agreementsList = ViewBindings.findChildViewById(rootView, id);
      if (agreementsList == null) {
        break missingId;
      }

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
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if the layout's root is not a ScrollView, even after
      // every lookup succeeded.
      return new FragmentRegistrationAgreementsBinding((ScrollView) rootView, agreementsList,
          confirmButton, content, loading, logo, title);
    }
    // getResourceName yields a name of the form package:id/entry, e.g. ending in id/logo when the
    // logo lookup failed, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
