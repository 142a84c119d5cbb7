/*
 * Binds the holder_notification_with_icon layout. inflate creates the views, and bind resolves
 * five children of the MaterialCardView root by id in the order icon, iconCircle, label,
 * startBarrier, unreadSign. A null result from any lookup breaks out of the labeled block, and the
 * id left in id is turned into a resource name for the thrown NullPointerException. Every field is
 * checked non-null before the constructor runs, so a returned binding never holds a null view.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.com.ralmetra.centauros.R;

public final class HolderNotificationWithIconBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CircleImageView iconCircle;

  @NonNull
  public final EmojiTextView label;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final View unreadSign;

  private HolderNotificationWithIconBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView icon, @NonNull CircleImageView iconCircle, @NonNull EmojiTextView label,
      @NonNull Barrier startBarrier, @NonNull View unreadSign) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconCircle = iconCircle;
    this.label = label;
    this.startBarrier = startBarrier;
    this.unreadSign = unreadSign;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNotificationWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNotificationWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens in the next step and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_notification_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNotificationWithIconBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconCircle;
      CircleImageView iconCircle = ViewBindings.findChildViewById(rootView, id);
      if (iconCircle == null) {
        break missingId;
      }

      id = R.id.label;
      EmojiTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.startBarrier;
      // findChildViewById returns the type of the assignment target. A view with this id but of
      // another type therefore fails with ClassCastException rather than with the missing-view
      // exception.
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = R.id.unreadSign;
      View unreadSign = ViewBindings.findChildViewById(rootView, id);
      if (unreadSign == null) {
        break missingId;
      }

      return new HolderNotificationWithIconBinding((MaterialCardView) rootView, icon, iconCircle,
          label, startBarrier, unreadSign);
    }
    // id still holds the value set just before the failed lookup, for example R.id.startBarrier if
    // only the barrier is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
