/*
 * Binds the holder_notification layout, whose root is a MaterialCardView holding an EmojiTextView
 * label and an unread-sign view. inflate creates the views and passes the root to bind. bind finds
 * label first and unreadSign second, and throws with the resource name of the first one that is
 * missing.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class HolderNotificationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final EmojiTextView label;

  /**
   * Declared as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View unreadSign;

  private HolderNotificationBinding(@NonNull MaterialCardView rootView,
      @NonNull EmojiTextView label, @NonNull View unreadSign) {
    this.rootView = rootView;
    this.label = label;
    this.unreadSign = unreadSign;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added to parent below only
    // when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.holder_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNotificationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.label;
      EmojiTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.unreadSign;
      View unreadSign = ViewBindings.findChildViewById(rootView, id);
      if (unreadSign == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type is detected only after both children are
      // found.
      return new HolderNotificationBinding((MaterialCardView) rootView, label, unreadSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
