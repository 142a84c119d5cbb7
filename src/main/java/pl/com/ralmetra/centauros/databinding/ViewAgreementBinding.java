/*
 * Wraps the view_agreement layout, whose root is a LinearLayout holding a check box, an error text
 * and an agreement text. inflate builds the tree and delegates to bind, which looks up the three
 * children by id and either returns a binding holding all of them or throws, naming the first
 * missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox agreementCheck;

  @NonNull
  public final TextView agreementError;

  @NonNull
  public final TextView agreementText;

  /**
   * Private, so every instance passes through bind, which guarantees that all three references are
   * non-null.
   */
  private ViewAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox agreementCheck, @NonNull TextView agreementError,
      @NonNull TextView agreementText) {
    this.rootView = rootView;
    this.agreementCheck = agreementCheck;
    this.agreementError = agreementError;
    this.agreementText = agreementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater. Attachment happens here, and only
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ViewAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks agreement_check, then agreement_error, then agreement_text. If the check box is present
   * but both texts are absent, the exception names agreement_error.
   */
  @NonNull
  public static ViewAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.agreement_check;
      AppCompatCheckBox agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.agreement_error;
      TextView agreementError = ViewBindings.findChildViewById(rootView, id);
      if (agreementError == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewAgreementBinding((LinearLayout) rootView, agreementCheck, agreementError,
          agreementText);
    }
    // Converts the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
