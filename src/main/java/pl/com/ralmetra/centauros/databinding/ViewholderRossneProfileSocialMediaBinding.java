/*
 * Binds the viewholder_rossne_profile_social_media layout to typed fields: its ConstraintLayout
 * root and the one RossneProfileSocialMediaView under id view. Inflating through either overload
 * ends in bind, which can also wrap an existing root and throws a NullPointerException naming the
 * id when that child is absent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.rossne2.views.profile.RossneProfileSocialMediaView;

public final class ViewholderRossneProfileSocialMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RossneProfileSocialMediaView view;

  private ViewholderRossneProfileSocialMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RossneProfileSocialMediaView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is inflated without parent layout params and not attached.
   */
  @NonNull
  public static ViewholderRossneProfileSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRossneProfileSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so the inflater hands back the layout root; parent only supplies
    // layout params, and the addView below needs it non-null.
    View root = inflater.inflate(R.layout.viewholder_rossne_profile_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRossneProfileSocialMediaBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view;
      RossneProfileSocialMediaView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ViewholderRossneProfileSocialMediaBinding((ConstraintLayout) rootView, view);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
