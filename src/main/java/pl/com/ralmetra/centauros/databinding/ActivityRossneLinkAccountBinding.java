/*
 * Inflates activity_rossne_link_account and holds its root with the email field, its
 * TextInputLayout wrapper, two text views and the toolbar. Control runs from either inflate
 * overload into bind, which looks up the five ids beneath the root in a fixed order. It passes
 * them to the private constructor only when all are present. A missing id ends in a
 * NullPointerException carrying that id's resource name, so callers get either a complete binding
 * or an exception.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_rossne_link_account with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityRossneLinkAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView sendInvitation;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRossneLinkAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailInput,
      @NonNull TextView label1, @NonNull TextView sendInvitation, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.email = email;
    this.emailInput = emailInput;
    this.label1 = label1;
    this.sendInvitation = sendInvitation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRossneLinkAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRossneLinkAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_rossne_link_account, parent, false);
    // Attaching after inflation rather than through the inflater still lets parent supply layout
    // params, since the inflater received it as the root argument.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRossneLinkAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.email;
      // The lookup's return type is inferred from the variable, so a view with this id but another
      // type fails here with ClassCastException rather than with the missing-id message.
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      // label1 is searched only after email and email_input were found, so when label1 and toolbar
      // are both absent the message names label1.
      if (label1 == null) {
        break missingId;
      }

      id = R.id.send_invitation;
      TextView sendInvitation = ViewBindings.findChildViewById(rootView, id);
      if (sendInvitation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRossneLinkAccountBinding((LinearLayout) rootView,
          email, emailInput, label1, sendInvitation, toolbar);
    }
    // getResourceName yields the package:id/entry form, for example ending in id/send_invitation
    // when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
