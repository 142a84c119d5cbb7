/*
 * Binds the item_verification_age_info layout, rooted in a ConstraintLayout, to three typed
 * children: the img container and two text views. The inflate methods end in bind, which looks up
 * img, the description and the title in that order. When all three are present it builds the
 * binding; otherwise it throws a NullPointerException naming the first id it could not find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ItemVerificationAgeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RelativeLayout, so the layout must declare img as that class or a subclass.
   */
  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final TextView txtVerificationAlkoDesc;

  @NonNull
  public final TextView txtVerificationAlkoTitle;

  private ItemVerificationAgeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout img, @NonNull TextView txtVerificationAlkoDesc,
      @NonNull TextView txtVerificationAlkoTitle) {
    this.rootView = rootView;
    this.img = img;
    this.txtVerificationAlkoDesc = txtVerificationAlkoDesc;
    this.txtVerificationAlkoTitle = txtVerificationAlkoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerificationAgeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerificationAgeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is set, the explicit addView below attaches
    // the root to the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_verification_age_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerificationAgeInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Breaking out skips the return and leaves id holding the view not found.
    missingId: {
      id = R.id.img;
      RelativeLayout img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt_verification_alko_desc;
      TextView txtVerificationAlkoDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtVerificationAlkoDesc == null) {
        break missingId;
      }

      id = R.id.txt_verification_alko_title;
      TextView txtVerificationAlkoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVerificationAlkoTitle == null) {
        break missingId;
      }

      // The root cast happens after the lookups, so a wrong root type surfaces only when all
      // children exist.
      return new ItemVerificationAgeInfoBinding((ConstraintLayout) rootView, img,
          txtVerificationAlkoDesc, txtVerificationAlkoTitle);
    }
    // The resource name, such as the package followed by ":id/img", makes the message readable
    // instead of a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
