/*
 * Binds the holder_notification_with_picture layout: a MaterialCardView root with an image, an
 * EmojiTextView label and an unread-sign view. inflate builds the tree, and bind looks up image,
 * label and unreadSign in that order. bind stops at the first missing view and throws a
 * NullPointerException whose message carries that view's resource name.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class HolderNotificationWithPictureBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EmojiTextView label;

  /**
   * Declared as View, so a view of any type under this id satisfies the lookup.
   */
  @NonNull
  public final View unreadSign;

  private HolderNotificationWithPictureBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView image, @NonNull EmojiTextView label, @NonNull View unreadSign) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.unreadSign = unreadSign;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNotificationWithPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNotificationWithPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_notification_with_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNotificationWithPictureBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view that failed when the block is
      // left by break.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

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

      // Reached only when all three lookups returned non-null views.
      return new HolderNotificationWithPictureBinding((MaterialCardView) rootView, image, label,
          unreadSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
