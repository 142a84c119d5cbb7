/*
 * Wraps the views of the activity_link_account_v6 layout in one object whose public final fields
 * each point at a view found by ID. Callers either call inflate, which builds the layout and hands
 * the new root to bind, or pass an existing root straight to bind. bind looks up every required
 * child and only then calls the private constructor, so a returned binding has every field filled.
 * getRoot returns the ConstraintLayout that bind received.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraAnimatedIcon;
import pl.com.ralmetra.centauros.redesign23.RalmetraInput;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root view through
 * getRoot.
 */
public final class ActivityLinkAccountV6Binding implements ViewBinding {
  /**
   * Holds the root passed to bind; it stays private and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelConnect;

  @NonNull
  public final RalmetraInput email;

  @NonNull
  public final TextView emailHint;

  @NonNull
  public final TextView emailLinked;

  @NonNull
  public final TextView header;

  @NonNull
  public final RalmetraAnimatedIcon imageView6;

  @NonNull
  public final TextView infoLink;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final ConstraintLayout screenLinkedAccount;

  @NonNull
  public final ConstraintLayout screenSendingInvitation;

  @NonNull
  public final MaterialButton sendInvitation;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so an instance can only come from bind, which passes a view for every parameter after
   * checking each one for null.
   */
  private ActivityLinkAccountV6Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelConnect, @NonNull RalmetraInput email,
      @NonNull TextView emailHint, @NonNull TextView emailLinked, @NonNull TextView header,
      @NonNull RalmetraAnimatedIcon imageView6, @NonNull TextView infoLink,
      @NonNull MaterialButton ok, @NonNull ConstraintLayout screenLinkedAccount,
      @NonNull ConstraintLayout screenSendingInvitation, @NonNull MaterialButton sendInvitation,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancelConnect = cancelConnect;
    this.email = email;
    this.emailHint = emailHint;
    this.emailLinked = emailLinked;
    this.header = header;
    this.imageView6 = imageView6;
    this.infoLink = infoLink;
    this.ok = ok;
    this.screenLinkedAccount = screenLinkedAccount;
    this.screenSendingInvitation = screenSendingInvitation;
    this.sendInvitation = sendInvitation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkAccountV6Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached, and LayoutInflater has no parent from
    // which to build layout parameters for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkAccountV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a given parent only supplies layout parameters and the call
    // returns the layout root, not the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_link_account_v6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkAccountV6Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the ID that failed;
      // if cancel_connect is found but email is not, id is R.id.email.
      id = R.id.cancel_connect;
      MaterialButton cancelConnect = ViewBindings.findChildViewById(rootView, id);
      if (cancelConnect == null) {
        break missingId;
      }

      id = R.id.email;
      RalmetraInput email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_hint;
      TextView emailHint = ViewBindings.findChildViewById(rootView, id);
      if (emailHint == null) {
        break missingId;
      }

      id = R.id.email_linked;
      TextView emailLinked = ViewBindings.findChildViewById(rootView, id);
      if (emailLinked == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView6;
      RalmetraAnimatedIcon imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.info_link;
      TextView infoLink = ViewBindings.findChildViewById(rootView, id);
      if (infoLink == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.screen_linked_account;
      ConstraintLayout screenLinkedAccount = ViewBindings.findChildViewById(rootView, id);
      if (screenLinkedAccount == null) {
        break missingId;
      }

      id = R.id.screen_sending_invitation;
      ConstraintLayout screenSendingInvitation = ViewBindings.findChildViewById(rootView, id);
      if (screenSendingInvitation == null) {
        break missingId;
      }

      id = R.id.sendInvitation;
      MaterialButton sendInvitation = ViewBindings.findChildViewById(rootView, id);
      if (sendInvitation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all twelve child lookups have succeeded.
      return new ActivityLinkAccountV6Binding((ConstraintLayout) rootView, cancelConnect, email,
          emailHint, emailLinked, header, imageView6, infoLink, ok, screenLinkedAccount,
          screenSendingInvitation, sendInvitation, toolbar);
    }
    // Reached only through a break; getResourceName turns the failing integer ID into its
    // package:type/entry name, such as one ending in id/email, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
