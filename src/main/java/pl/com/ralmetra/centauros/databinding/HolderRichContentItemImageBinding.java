package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * A view binding class generated from `holder_rich_content_item_image.xml` layout file.
 *
 * `pl.com.ralmetra.centauros.databinding.HolderRichContentItemImageBinding` directly references
 * views with IDs defined in the layout file, has fields for those views. This prevents the need
 * for using [findViewById] and typecasting.
 *
 * To get an instance of this class, call [HolderRichContentItemImageBinding.inflate].
 */
public final class HolderRichContentItemImageBinding implements ViewBinding {
  /**
   * Refers to the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID container.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The view with ID image.
   */
  @NonNull
  public final AppCompatImageView image;

  private HolderRichContentItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRichContentItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRichContentItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent only supplies layout params, and
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.holder_rich_content_item_image, parent, false);
    // A true attachToParent with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRichContentItemImageBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so the exception below names the missing view.
    int id;
    missingId: {
      // The root is the container, and child lookup does not match the root, so it is cast
      // directly. A different root type throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new HolderRichContentItemImageBinding((ConstraintLayout) rootView, container, image);
    }
    // A missing image ends in NullPointerException with its resource name rather than a null
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
