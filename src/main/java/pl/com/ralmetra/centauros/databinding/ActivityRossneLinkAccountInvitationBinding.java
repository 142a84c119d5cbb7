/*
 * Inflates activity_rossne_link_account_invitation and holds its root with seven children: the
 * accept and resign views, two images, two labels and the toolbar. Both inflate overloads feed the
 * inflated root to bind, which checks the ids one after another in the order the fields are
 * declared. It calls the private constructor once all have been found. The first absent id stops
 * the search and is reported by resource name in a NullPointerException, so no instance exists
 * with a missing view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_rossne_link_account_invitation with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityRossneLinkAccountInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * accept and resign are typed as plain View, so callers get only View methods, such as setting
   * click listeners, without a cast.
   */
  @NonNull
  public final View accept;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final View resign;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRossneLinkAccountInvitationBinding(@NonNull LinearLayout rootView,
      @NonNull View accept, @NonNull ImageView firstImage, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull View resign, @NonNull ImageView secondImage,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accept = accept;
    this.firstImage = firstImage;
    this.label1 = label1;
    this.label2 = label2;
    this.resign = resign;
    this.secondImage = secondImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRossneLinkAccountInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRossneLinkAccountInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_rossne_link_account_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRossneLinkAccountInvitationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.accept;
      View accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.resign;
      View resign = ViewBindings.findChildViewById(rootView, id);
      if (resign == null) {
        // Example: when both resign and second_image are absent, the break here leaves id at
        // R.id.resign, so resign is named and second_image is never searched.
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Because there are two ImageView and
      // two TextView pairs, a swap would still compile and would silently mislabel fields.
      return new ActivityRossneLinkAccountInvitationBinding((LinearLayout) rootView,
          accept, firstImage, label1, label2, resign, secondImage, toolbar);
    }
    // id here is whichever assignment ran last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
