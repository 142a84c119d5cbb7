/*
 * Binds the activity_link_account_summary_v6 layout into typed fields. The fields are two texts,
 * an animated icon, a nested ConstraintLayout, a toolbar and an understand button. inflate creates
 * the view tree and hands its root to bind. bind looks up the six children in order and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException that names the
 * first absent id.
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

public final class ActivityLinkAccountSummaryV6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emailLinked;

  /**
   * Held as the custom animated icon class, not a plain image view, so an imageView66 id on
   * another view class fails the cast in bind.
   */
  @NonNull
  public final RalmetraAnimatedIcon imageView66;

  @NonNull
  public final TextView infoLink;

  /**
   * Found by lookup among the root's descendants, so it is a separate view from the
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout screenSentInvitation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton understand;

  private ActivityLinkAccountSummaryV6Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emailLinked, @NonNull RalmetraAnimatedIcon imageView66,
      @NonNull TextView infoLink, @NonNull ConstraintLayout screenSentInvitation,
      @NonNull Toolbar toolbar, @NonNull MaterialButton understand) {
    this.rootView = rootView;
    this.emailLinked = emailLinked;
    this.imageView66 = imageView66;
    this.infoLink = infoLink;
    this.screenSentInvitation = screenSentInvitation;
    this.toolbar = toolbar;
    this.understand = understand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkAccountSummaryV6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkAccountSummaryV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_link_account_summary_v6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkAccountSummaryV6Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id to report.
    int id;
    // Setting id before each lookup lets a break carry the failing id out of the block to the
    // exception code.
    missingId: {
      // Layout ids with underscores map to camelCase fields: email_linked, info_link and
      // screen_sent_invitation become emailLinked, infoLink and screenSentInvitation.
      id = R.id.email_linked;
      TextView emailLinked = ViewBindings.findChildViewById(rootView, id);
      if (emailLinked == null) {
        break missingId;
      }

      id = R.id.imageView66;
      RalmetraAnimatedIcon imageView66 = ViewBindings.findChildViewById(rootView, id);
      if (imageView66 == null) {
        break missingId;
      }

      id = R.id.info_link;
      TextView infoLink = ViewBindings.findChildViewById(rootView, id);
      if (infoLink == null) {
        break missingId;
      }

      id = R.id.screen_sent_invitation;
      ConstraintLayout screenSentInvitation = ViewBindings.findChildViewById(rootView, id);
      if (screenSentInvitation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.understand;
      MaterialButton understand = ViewBindings.findChildViewById(rootView, id);
      if (understand == null) {
        break missingId;
      }

      // rootView is cast only after all six children are found, and the cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ActivityLinkAccountSummaryV6Binding((ConstraintLayout) rootView, emailLinked,
          imageView66, infoLink, screenSentInvitation, toolbar, understand);
    }
    // If understand is the only absent view, every earlier lookup passes and the message ends in
    // id/understand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
