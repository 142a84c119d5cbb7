/*
 * Turns the view_agreement_calendar_news layout into an object with direct references to its
 * LinearLayout root, agreement check box, error text and agreement text. Callers either use
 * inflate, which builds the views and calls bind, or call bind on an existing tree. bind resolves
 * each child once and fails fast if any is absent.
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
 * Immutable after construction; all references are fixed when bind succeeds.
 */
public final class ViewAgreementCalendarNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox agreementCheck;

  @NonNull
  public final TextView agreementError;

  @NonNull
  public final TextView agreementText;

  private ViewAgreementCalendarNewsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox agreementCheck, @NonNull TextView agreementError,
      @NonNull TextView agreementText) {
    this.rootView = rootView;
    this.agreementCheck = agreementCheck;
    this.agreementError = agreementError;
    this.agreementText = agreementText;
  }

  /**
   * Returns the same LinearLayout instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAgreementCalendarNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving the parent to the inflater while passing false yields parent-appropriate layout
   * parameters without attaching. The optional addView afterwards needs a non-null parent.
   */
  @NonNull
  public static ViewAgreementCalendarNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_agreement_calendar_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id the error reports when several are absent: the first missing
   * of agreement_check, agreement_error and agreement_text.
   */
  @NonNull
  public static ViewAgreementCalendarNewsBinding bind(@NonNull View rootView) {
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

      // Reached only when all three lookups succeeded; the cast requires a LinearLayout root.
      return new ViewAgreementCalendarNewsBinding((LinearLayout) rootView, agreementCheck,
          agreementError, agreementText);
    }
    // The resources come from the root view, so the name resolves against that view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
