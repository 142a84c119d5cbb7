/*
 * Binds the activity_product_more_info_v6 layout: a fragment container frame, a close image and a
 * toolbar, all under a ConstraintLayout root. inflate builds the layout and passes the root to
 * bind. bind checks the three views in order and throws a NullPointerException that names the
 * first missing id, so every field of a returned binding is non-null.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ActivityProductMoreInfoV6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView richContentClose;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; instances come only from bind, once all three views have been found.
   */
  private ActivityProductMoreInfoV6Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView richContentClose,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.richContentClose = richContentClose;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductMoreInfoV6Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductMoreInfoV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams; attaching is done by hand below. A
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_more_info_v6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductMoreInfoV6Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If fragment_container and toolbar are both missing, the message names fragment_container,
    // because it is checked first.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.rich_content_close;
      ImageView richContentClose = ViewBindings.findChildViewById(rootView, id);
      if (richContentClose == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast here, after the lookups, so a root of another class throws
      // ClassCastException only when all three views exist.
      return new ActivityProductMoreInfoV6Binding((ConstraintLayout) rootView, fragmentContainer,
          richContentClose, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
