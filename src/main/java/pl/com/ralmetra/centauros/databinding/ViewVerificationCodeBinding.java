/*
 * Binds the view_verification_code layout: a ConstraintLayout root holding an error row (a
 * LinearLayout with an icon and a text), a message text and six VerificationSingleView instances
 * numbered 1 to 6. bind looks up the ten children by id: the error views first, then the message,
 * then the six single views in ascending order. It throws a NullPointerException naming the first
 * one not found. Inflation also goes through bind, so a returned binding has every field set.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.phoneVerification.views.VerificationSingleView;

public final class ViewVerificationCodeBinding implements ViewBinding {
  /**
   * The private root is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * error is the LinearLayout container. errorIcon and errorTextView are separate fields found
   * from the root, not through error.
   */
  @NonNull
  public final LinearLayout error;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final AppCompatTextView verificationCodeMessage;

  /**
   * The six single views are separate fields, not an array, so code that handles all of them must
   * name each one.
   */
  @NonNull
  public final VerificationSingleView verificationSingleView1;

  @NonNull
  public final VerificationSingleView verificationSingleView2;

  @NonNull
  public final VerificationSingleView verificationSingleView3;

  @NonNull
  public final VerificationSingleView verificationSingleView4;

  @NonNull
  public final VerificationSingleView verificationSingleView5;

  @NonNull
  public final VerificationSingleView verificationSingleView6;

  /**
   * The parameter order matches bind's lookup order, from error through verificationSingleView6.
   */
  private ViewVerificationCodeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout error,
      @NonNull ImageView errorIcon, @NonNull TextView errorTextView,
      @NonNull AppCompatTextView verificationCodeMessage,
      @NonNull VerificationSingleView verificationSingleView1,
      @NonNull VerificationSingleView verificationSingleView2,
      @NonNull VerificationSingleView verificationSingleView3,
      @NonNull VerificationSingleView verificationSingleView4,
      @NonNull VerificationSingleView verificationSingleView5,
      @NonNull VerificationSingleView verificationSingleView6) {
    this.rootView = rootView;
    this.error = error;
    this.errorIcon = errorIcon;
    this.errorTextView = errorTextView;
    this.verificationCodeMessage = verificationCodeMessage;
    this.verificationSingleView1 = verificationSingleView1;
    this.verificationSingleView2 = verificationSingleView2;
    this.verificationSingleView3 = verificationSingleView3;
    this.verificationSingleView4 = verificationSingleView4;
    this.verificationSingleView5 = verificationSingleView5;
    this.verificationSingleView6 = verificationSingleView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach return the root detached, for the caller to add with its own
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerificationCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The error row is checked before anything else, so a layout missing it reports error even
      // if the single views are also absent.
      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.verification_code_message;
      // A view under this id that is not an AppCompatTextView fails with ClassCastException at
      // this assignment, before the null check.
      AppCompatTextView verificationCodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeMessage == null) {
        break missingId;
      }

      // The single views are checked from 1 to 6. If only view 4 is missing, views 1 to 3 are
      // found and the exception names verification_single_view_4.
      id = R.id.verification_single_view_1;
      VerificationSingleView verificationSingleView1 = ViewBindings.findChildViewById(rootView, id);
      if (verificationSingleView1 == null) {
        break missingId;
      }

      id = R.id.verification_single_view_2;
      VerificationSingleView verificationSingleView2 = ViewBindings.findChildViewById(rootView, id);
      if (verificationSingleView2 == null) {
        break missingId;
      }

      id = R.id.verification_single_view_3;
      VerificationSingleView verificationSingleView3 = ViewBindings.findChildViewById(rootView, id);
      if (verificationSingleView3 == null) {
        break missingId;
      }

      id = R.id.verification_single_view_4;
      VerificationSingleView verificationSingleView4 = ViewBindings.findChildViewById(rootView, id);
      if (verificationSingleView4 == null) {
        break missingId;
      }

      id = R.id.verification_single_view_5;
      VerificationSingleView verificationSingleView5 = ViewBindings.findChildViewById(rootView, id);
      if (verificationSingleView5 == null) {
        break missingId;
      }

      // The last lookup. Only after view 6 is found can the binding be constructed.
      id = R.id.verification_single_view_6;
      VerificationSingleView verificationSingleView6 = ViewBindings.findChildViewById(rootView, id);
      if (verificationSingleView6 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another type is caught only after all
      // ten children exist.
      return new ViewVerificationCodeBinding((ConstraintLayout) rootView, error, errorIcon,
          errorTextView, verificationCodeMessage, verificationSingleView1, verificationSingleView2,
          verificationSingleView3, verificationSingleView4, verificationSingleView5,
          verificationSingleView6);
    }
    // For example, a missing error_icon reports "pl.com.ralmetra.centauros:id/error_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
