/*
 * Inflates or binds activity_phone_identity and holds its LinearLayout root plus five children: a
 * toolbar, a contact link text, a progress bar, a switch and a verification image. The inflate
 * overloads delegate to bind, which looks up the children in the order toolbar, contact link,
 * progress, switcher and verification alert. A missing child aborts binding with a
 * NullPointerException that names its resource. Otherwise the holder is built once and its public
 * fields stay fixed.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_phone_identity: the toolbar, the contact link, progress, the switch and the verification alert.
 */
public final class ActivityPhoneIdentityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView contactViewLink;

  /**
   * The holder only exposes this reference, and callers set visibility themselves.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwitchCompat switcher;

  @NonNull
  public final ImageView verificationAlert;

  private ActivityPhoneIdentityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView contactViewLink, @NonNull ProgressBar progress, @NonNull SwitchCompat switcher, @NonNull ImageView verificationAlert) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contactViewLink = contactViewLink;
    this.progress = progress;
    this.switcher = switcher;
    this.verificationAlert = verificationAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so attachToParent is honoured below by hand, and passing true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_phone_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneIdentityBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.contact_view_link;
      TextView contactViewLink = ViewBindings.findChildViewById(rootView, id);
      if (contactViewLink == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.switcher;
      // This lookup needs the view with id switcher to be a SwitchCompat, and a different class
      // fails with ClassCastException on this assignment.
      SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.verification_alert;
      ImageView verificationAlert = ViewBindings.findChildViewById(rootView, id);
      if (verificationAlert == null) {
        break missingId;
      }

      // This is reached only when all five lookups return non-null, which is why every field can
      // be marked @NonNull.
      return new ActivityPhoneIdentityBinding((LinearLayout) rootView, toolbar, contactViewLink, progress, switcher, verificationAlert);
    }
    // id holds the first failing id. For example, a layout without progress reports progress even
    // if switcher is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
