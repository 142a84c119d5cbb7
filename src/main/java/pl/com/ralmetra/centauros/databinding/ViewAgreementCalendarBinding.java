/*
 * Binds the view_agreement_calendar layout to typed references: a check box and two text views
 * under a LinearLayout root, read from their own layout resource. inflate creates the tree and
 * passes it to bind, and bind either returns a fully populated instance or throws naming the
 * missing view.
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

/**
 * Field types must match the views in the layout. A mismatch surfaces as a ClassCastException
 * during bind rather than as a null.
 */
public final class ViewAgreementCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox agreementCheck;

  @NonNull
  public final TextView agreementError;

  @NonNull
  public final TextView agreementText;

  private ViewAgreementCalendarBinding(@NonNull LinearLayout rootView,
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

  /**
   * Without a parent, the inflater drops the layout parameters declared on the root in XML.
   */
  @NonNull
  public static ViewAgreementCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. addView runs afterwards only when attachToParent is true,
   * so the parent must then be non-null.
   */
  @NonNull
  public static ViewAgreementCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_agreement_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup, so after a break it identifies the view that was not found;
   * lookups after the first failure are skipped.
   */
  @NonNull
  public static ViewAgreementCalendarBinding bind(@NonNull View rootView) {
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

      return new ViewAgreementCalendarBinding((LinearLayout) rootView, agreementCheck,
          agreementError, agreementText);
    }
    // For example, a missing agreement_text yields a message ending in that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
